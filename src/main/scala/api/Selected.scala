/*
 * Keeps each user's list of selected dataset ids in Store.selections, keyed by user id, and acts
 * on the live datasets behind it: listing, trashing, tagging and zipping them. Every change
 * rewrites the whole list through select.
 */
package api

import java.util.Date
import java.util.zip.Deflater.DEFAULT_COMPRESSION
import play.api.libs.json._
import play.api.mvc._
import models._
import services.Store

/** The datasets each user has selected. */
class Selected extends Controller {
  private def selection(implicit request: UserRequest[_]) = Store.selections.getOrElse(request.user.id, Nil)

  private def select(ids: List[UUID])(implicit request: UserRequest[_]) = {
    Store.selections(request.user.id) = ids
    success
  }

  /**
   * Ids whose dataset is gone or trashed are left out here but stay in the stored list.
   */
  private def datasets(implicit request: UserRequest[_]) = selection.flatMap(Store.datasets.get).filterNot(_.trash)

  def add() = Authenticated { implicit request =>
    val d = dataset(UUID(field("dataset")))
    select((selection :+ d.id).distinct)
  }

  def remove() = Authenticated { implicit request =>
    val id = UUID(field("dataset"))
    select(selection.filterNot(_ == id))
  }

  def get() = Authenticated { implicit request => Ok(Json.toJson(datasets)) }

  def clearAll() = Authenticated { implicit request => select(Nil) }

  def deleteAll() = Authenticated { implicit request =>
    // Each dataset is reloaded for editing before any is trashed; the selection is cleared once
    // all are flagged.
    datasets.map(d => dataset(d.id, edit = true)).foreach(d =>
      Store.datasets.save(d.copy(trash = true, dateMovedToTrash = Some(new Date))))
    select(Nil)
  }

  def downloadAll() = Authenticated { implicit request =>
    // Each dataset's entries sit under its own name inside one zip.
    zipped("selected", datasets.flatMap(d => entries(d, d.name)), DEFAULT_COMPRESSION)
  }

  def tagAll(tags: List[String]) = Authenticated { implicit request =>
    datasets.map(d => dataset(d.id, edit = true)).foreach(tag(_, tags, request.user))
    success
  }
}
