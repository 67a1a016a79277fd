/*
 * Checks that a 3D texture upload succeeds only when file_id names an uploaded file: a known id
 * gives 200, an unknown one 404, and a missing one 400.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.test.Helpers._
import Api._

class ThreeDTextureTest {
  @Test def texturesBelongToAnExistingFile(): Unit = {
    val file = upload(newDataset("model"), "model.obj" -> "v 0 0 0").head
    val texture = ("File", Some("skin.png"), "PIXELS")
    assertEquals(200, status(multipart("/api/3dTextures", texture, ("file_id", None, file))))
    assertEquals(404, status(multipart("/api/3dTextures", texture, ("file_id", None, "nope"))))
    assertEquals(400, status(multipart("/api/3dTextures", texture)))
  }
}
