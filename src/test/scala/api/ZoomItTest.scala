/*
 * Checks that zoom tiles upload only against an existing preview and with a level. Valid fields
 * give 200, an unknown preview 404, and a missing level 400.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.test.Helpers._
import Api._

class ZoomItTest {
  @Test def tilesBelongToAnExistingPreview(): Unit = {
    val ds = newDataset("zoomed")
    upload(ds, "big.png" -> "PIXELS")
    // Pauses so the preview made after upload exists before the previews are listed.
    Thread.sleep(1000)
    val preview = (json(send("GET", s"/api/datasets/$ds/getPreviews")) \\ "id").last.as[String]
    val tile = ("File", Some("0_0.png"), "PIXELS")
    assertEquals(200, status(multipart("/api/tiles", tile, ("preview_id", None, preview), ("level", None, "2"))))
    assertEquals(404, status(multipart("/api/tiles", tile, ("preview_id", None, "nope"), ("level", None, "2"))))
    assertEquals(400, status(multipart("/api/tiles", tile, ("preview_id", None, preview))))
  }
}
