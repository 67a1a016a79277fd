/*
 * Serves the collection API: each action signs the user in through Authenticated, reads
 * collections and datasets from Store and answers JSON. Collections form a graph through each
 * child's parents list, and datasets point to collections through their own collections list.
 * Attaching or detaching therefore saves the child collection or the dataset, not the parent.
 * Trashing only sets a flag and a date; purge deletes for good and strips the id from datasets and
 * children. Helpers such as live, children and descendants rescan Store on every call.
 */
package api

import java.util.Date
import play.api.libs.json._
import play.api.mvc._
import models._
import services._

class Collections extends Controller {
  /** An action that saves the change it makes to a collection the user may edit. */
  private def change(id: UUID)(f: UserRequest[AnyContent] => Collection => Collection) = Authenticated {
    implicit request =>
      Store.collections.save(f(request)(collection(id, edit = true)))
      success
  }

  /**
   * Collections not in trash; children and descendants build on this, so trashed collections drop
   * out of tree listings, downloads and reindexing.
   */
  private def live = Store.collections.all.filterNot(_.trash)

  /**
   * Unlike live, this keeps trashed collections; getAllCollections filters them out itself.
   */
  private def editable(implicit request: UserRequest[_]) = Store.collections.all.filter(Rules.canEdit(request.user, _))

  private def children(id: UUID) = live.filter(_.parents.contains(id))

  /** Every collection below this one. */
  private def descendants(id: UUID): List[Collection] = children(id).flatMap(c => c :: descendants(c.id))

  /**
   * Only datasets that are not in trash and list this collection id.
   */
  private def datasetsIn(id: UUID) = Store.datasets.all.filter(d => !d.trash && d.collections.contains(id))

  /** Deletes the collection for good and takes it out of its datasets and child collections. */
  private def purge(c: Collection) = {
    // The record goes first, then each link to it is dropped; datasets and children keep their
    // other links, and a child left with no parents shows up as top level.
    Store.collections.remove(c.id)
    Store.datasets.all.filter(_.collections.contains(c.id)).foreach(d =>
      Store.datasets.save(d.copy(collections = d.collections.filterNot(_ == c.id))))
    Store.collections.all.filter(_.parents.contains(c.id)).foreach(child =>
      Store.collections.save(child.copy(parents = child.parents.filterNot(_ == c.id))))
  }

  /**
   * Every space id is looked up before the collection is built, so an unknown space stops
   * creation; parents are stored as given.
   */
  private def create(parents: List[UUID])(implicit request: UserRequest[AnyContent]) = {
    ids("space").foreach(s => found(Store.spaces.get(s), "space"))
    val c = Collection(UUID(), field("name"), text("description"), request.user.id, new Date, parents, ids("space"))
    Ok(Json.obj("id" -> Store.collections.save(c).id))
  }

  def createCollection() = Authenticated { implicit request => create(Nil) }

  def createCollectionWithParent() = Authenticated { implicit request =>
    // The parent must exist and be editable; only its id is passed on.
    create(List(collection(UUID(field("parentId")), edit = true).id))
  }

  def getCollection(coll_id: UUID) = Authenticated { implicit request => Ok(Json.toJson(collection(coll_id))) }

  /**
   * Filters over every stored collection, trashed ones included.
   */
  def list(title: Option[String], date: Option[String], limit: Int, exact: Boolean) = Authenticated {
    Ok(Json.toJson(filter(Store.collections.all, title, date, limit, exact)))
  }

  def listCanEdit(title: Option[String], date: Option[String], limit: Int, exact: Boolean) = Authenticated {
    implicit request => Ok(Json.toJson(filter(editable, title, date, limit, exact)))
  }

  /**
   * showAll lists every live collection; otherwise only editable ones not in trash. limit is
   * applied after filtering, and zero or a negative limit gives an empty list.
   */
  def getAllCollections(limit: Int, showAll: Boolean) = Authenticated { implicit request =>
    Ok(Json.toJson((if (showAll) live else editable.filterNot(_.trash)).take(limit)))
  }

  def getTopLevelCollections() = Authenticated { Ok(Json.toJson(live.filter(_.parents.isEmpty))) }

  def getRootCollections() = Authenticated { Ok(Json.toJson(live.filter(_.rootSpaces.nonEmpty))) }

  def listPossibleParents(currentCollectionId: String, title: Option[String], date: Option[String], limit: Int,
    exact: Boolean) = Authenticated { implicit request =>
    val current = collection(UUID(currentCollectionId))
    // The collection itself, its present parents and everything below it are ruled out, because a
    // descendant as parent would close a loop. With current C, parent P and child D, excluded is
    // List(C, P, D).
    val excluded = current.id :: current.parents ++ descendants(current.id).map(_.id)
    Ok(Json.toJson(filter(editable.filterNot(c => excluded.contains(c.id)), title, date, limit, exact)))
  }

  def addDatasetToCollectionOptions(ds_id: UUID, title: Option[String], date: Option[String], limit: Int,
    exact: Boolean) = Authenticated { implicit request =>
    val d = dataset(ds_id)
    Ok(Json.toJson(filter(editable.filterNot(c => d.collections.contains(c.id)), title, date, limit, exact)))
  }

  def getChildCollections(coll_id: UUID) = Authenticated { implicit request =>
    Ok(Json.toJson(children(collection(coll_id).id)))
  }

  def getChildCollectionIds(coll_id: UUID) = Authenticated { implicit request =>
    Ok(Json.toJson(children(collection(coll_id).id).map(_.id)))
  }

  def getParentCollections(coll_id: UUID) = Authenticated { implicit request =>
    // Parent ids with no stored collection are skipped; trashed parents are still returned.
    Ok(Json.toJson(collection(coll_id).parents.flatMap(Store.collections.get)))
  }

  def getParentCollectionIds(coll_id: UUID) = Authenticated { implicit request =>
    Ok(Json.toJson(collection(coll_id).parents))
  }

  def attachSubCollection(coll_id: UUID, sub_coll_id: UUID) = Authenticated { implicit request =>
    val (parent, sub) = (collection(coll_id, edit = true), collection(sub_coll_id, edit = true))
    // A collection cannot be its own parent, and a parent already below sub would close a loop:
    // putting A under C when C is a descendant of A is refused.
    if (parent.id == sub.id || descendants(sub.id).exists(_.id == parent.id)) fail(BadRequest, "that would make a cycle")
    // distinct keeps a repeated attach from listing the same parent twice.
    Store.collections.save(sub.copy(parents = (sub.parents :+ parent.id).distinct))
    success
  }

  def removeSubCollection(coll_id: UUID, sub_coll_id: UUID, ignoreNotFound: String) = Authenticated { implicit request =>
    val parent = collection(coll_id, edit = true)
    // The child only counts as found when it already lists this parent; detach decides, by
    // ignoreNotFound, how a missing one is answered.
    detach(Store.collections.get(sub_coll_id).filter(_.parents.contains(parent.id)), ignoreNotFound, "child collection")(
      sub => Store.collections.save(sub.copy(parents = sub.parents.filterNot(_ == parent.id))))
  }

  def attachDataset(coll_id: UUID, ds_id: UUID) = Authenticated { implicit request =>
    val (c, d) = (collection(coll_id, edit = true), dataset(ds_id))
    // Only the collection is loaded for editing; the link lives on the dataset, and distinct makes
    // a repeat attach harmless.
    Store.datasets.save(d.copy(collections = (d.collections :+ c.id).distinct))
    success
  }

  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = Authenticated { implicit request =>
    val c = collection(coll_id, edit = true)
    detach(Store.datasets.get(ds_id).filter(_.collections.contains(c.id)), ignoreNotFound, "dataset in collection")(
      d => Store.datasets.save(d.copy(collections = d.collections.filterNot(_ == c.id))))
  }

  def updateCollectionName(coll_id: UUID) = change(coll_id) { implicit request => _.copy(name = field("name")) }

  def updateCollectionDescription(coll_id: UUID) = change(coll_id) { implicit request =>
    _.copy(description = text("description"))
  }

  /**
   * Only flags the collection; its children and datasets keep their links, while live hides it
   * from listings.
   */
  def removeCollection(coll_id: UUID) = change(coll_id) { implicit request =>
    _.copy(trash = true, dateMovedToTrash = Some(new Date))
  }

  def listCollectionsInTrash(limit: Int) = Authenticated { implicit request =>
    // Only the signed-in user's own trashed collections are listed.
    Ok(Json.toJson(Store.collections.all.filter(c => c.trash && c.author == request.user.id).take(limit)))
  }

  def restoreCollection(collectionId: UUID) = change(collectionId) { implicit request =>
    _.copy(trash = false, dateMovedToTrash = None)
  }

  def emptyTrash() = Authenticated { implicit request =>
    // Each purge drops the purged id from children that are not in trash, so they stay and may
    // become top level.
    Store.collections.all.filter(c => c.trash && c.author == request.user.id).foreach(purge)
    success
  }

  def clearOldCollectionsTrash(days: Int) = Authenticated {
    // Matches on dateMovedToTrash alone; a restored collection has None there and never matches.
    Store.collections.all.filter(_.dateMovedToTrash.exists(_.before(daysAgo(days)))).foreach(purge)
    success
  }

  /**
   * Shared by follow and unfollow; on tells followed whether to add the user or drop them.
   */
  private def following(id: UUID, on: Boolean) = Authenticated { implicit request =>
    val c = collection(id)
    Store.collections.save(c.copy(followers = followed(c.followers, request.user, on)))
    success
  }

  def follow(id: UUID) = following(id, on = true)

  def unfollow(id: UUID) = following(id, on = false)

  /** Zip entries of the collection's datasets and child collections under the folder. */
  private def contents(c: Collection, folder: String)(implicit request: UserRequest[_]): Seq[(String, Array[Byte])] =
    // Zip paths nest by name: dataset D in child K of collection C lands under C/K/D. Datasets the
    // user may not view are skipped, and trashed datasets and children are left out.
    datasetsIn(c.id).filter(Rules.canView(request.user, _)).flatMap(d => entries(d, s"$folder/${d.name}")) ++
      children(c.id).flatMap(child => contents(child, s"$folder/${child.name}"))

  def download(id: UUID, compression: Int) = Authenticated { implicit request =>
    val c = collection(id)
    // The collection's name serves both as the zip name and as the top folder of every entry.
    zipped(c.name, contents(c, c.name), compression)
  }

  private def reindexed(c: Collection, recursive: Boolean): List[UUID] = {
    // The collection is indexed before its contents; the answer lists its own id first, then the
    // ids index returns for each dataset, then each child subtree.
    SearchIndex.index(c.id, Json.toJson(c).as[JsObject])
    c.id :: (if (recursive) datasetsIn(c.id).flatMap(index(_, recursive)) ++ children(c.id).flatMap(reindexed(_, recursive))
    else Nil)
  }

  def reindex(coll_id: UUID, recursive: Boolean) = Authenticated { implicit request =>
    Ok(Json.obj("indexed" -> reindexed(collection(coll_id), recursive)))
  }

  /**
   * Making a space a root also adds it to spaces; unsetRootSpace only removes it from rootSpaces,
   * so the collection stays in the space.
   */
  def setRootSpace(coll_id: UUID, spaceId: UUID) = change(coll_id) { implicit request =>
    val space = found(Store.spaces.get(spaceId), "space").id
    c => c.copy(rootSpaces = (c.rootSpaces :+ space).distinct, spaces = (c.spaces :+ space).distinct)
  }

  def unsetRootSpace(coll_id: UUID, spaceId: UUID) = change(coll_id) { implicit request =>
    val space = found(Store.spaces.get(spaceId), "space").id
    c => c.copy(rootSpaces = c.rootSpaces.filterNot(_ == space))
  }

  def removeFromSpaceAllowed(coll_id: UUID, space_id: UUID) = Authenticated { implicit request =>
    val c = collection(coll_id)
    // Allowed only when no stored parent belongs to that space; a top-level collection is always
    // allowed.
    Ok(Json.obj("allowed" -> !c.parents.flatMap(Store.collections.get).exists(_.spaces.contains(space_id))))
  }

  def attachPreview(c_id: UUID, p_id: UUID) = change(c_id) { implicit request =>
    // The preview must exist; distinct keeps the list free of repeats.
    val preview = found(Store.previews.get(p_id), "preview").id
    c => c.copy(previews = (c.previews :+ preview).distinct)
  }
}
