/*
 * Stores an uploaded texture for an existing file, with its record in textures and its bytes in
 * blobs under the new id.
 */
package api

import play.api.libs.json._
import play.api.mvc._
import models._
import services.Store

class ThreeDTexture extends Controller {
  /** Keeps a texture of an existing file. */
  def uploadTexture() = Authenticated { implicit request =>
    // Only the first File part is used.
    val (name, contentType, bytes) = uploads.head
    val file = found(Store.files.get(UUID(part("file_id"))), "file")
    val texture = Store.textures.save(Texture(UUID(), file.id, name, contentType))
    Store.blobs(texture.id) = bytes
    Ok(Json.obj("id" -> texture.id))
  }
}
