package api

import play.api.libs.json._
import play.api.mvc._
import models._
import services.Store

class ZoomIt extends Controller {
  /** Keeps a tile of an existing preview at a zoom level. */
  def uploadTile() = Authenticated { implicit request =>
    val (name, contentType, bytes) = uploads.head
    val preview = found(Store.previews.get(UUID(part("preview_id"))), "preview")
    val tile = Store.tiles.save(Tile(UUID(), preview.id, part("level"), name, contentType))
    Store.blobs(tile.id) = bytes
    Ok(Json.obj("id" -> tile.id))
  }
}
