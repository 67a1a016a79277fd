/*
 * Takes one thumbnail through upload, listing, blob download and deletion. It then confirms that
 * the deleted id answers 404 to both blob and delete, and that a request without a File part is
 * refused with 400.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.test.Helpers._
import Api._

class ThumbnailsTest {
  @Test def thumbnailsAreStoredServedAndRemoved(): Unit = {
    val id = (json(multipart("/api/fileThumbnail", ("File", Some("t.png"), "PIXELS"))) \ "id").as[String]
    assertTrue((json(send("GET", "/api/thumbnails")) \\ "id").map(_.as[String]).contains(id))
    val blob = send("GET", s"/api/thumbnails/$id/blob")
    assertEquals(("PIXELS", Some("text/plain")), (contentAsString(blob), contentType(blob)))
    assertEquals(200, code("DELETE", s"/api/thumbnails/$id"))
    assertEquals((404, 404), (code("GET", s"/api/thumbnails/$id/blob"), code("DELETE", s"/api/thumbnails/$id")))
    assertEquals(400, status(multipart("/api/fileThumbnail", ("name", None, "t.png"))))
  }
}
