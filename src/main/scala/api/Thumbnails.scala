/*
 * Uploads, lists, serves and deletes thumbnails, keeping each record in the thumbnails table and
 * its bytes in blobs under the same id.
 */
package api

import play.api.libs.json._
import play.api.mvc._
import models._
import services.Store

class Thumbnails extends Controller {
  def uploadThumbnail() = Authenticated { implicit request =>
    val (name, contentType, bytes) = uploads.head
    val thumbnail = Store.thumbnails.save(Thumbnail(UUID(), name, contentType, bytes.length))
    Store.blobs(thumbnail.id) = bytes
    Ok(Json.obj("id" -> thumbnail.id))
  }

  def list() = Authenticated { Ok(Json.toJson(Store.thumbnails.all)) }

  def get(id: UUID) = Authenticated {
    val thumbnail = found(Store.thumbnails.get(id), "thumbnail")
    // A record without bytes is served as an empty body.
    Ok(Store.blobs.getOrElse(id, Array.emptyByteArray)).as(thumbnail.contentType)
  }

  def removeThumbnail(id: UUID) = Authenticated {
    // A 404 here ends the action before blobs is touched.
    found(Store.thumbnails.remove(id), "thumbnail")
    Store.blobs.remove(id)
    success
  }
}
