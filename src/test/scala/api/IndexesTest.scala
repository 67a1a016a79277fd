/*
 * Stores feature vectors for two uploaded files and then queries the nearest ones. It checks the
 * order by distance and the answers for an unknown file (404) or a missing features field (400).
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import Api._

class IndexesTest {
  @Test def nearestFilesComeFirst(): Unit = {
    val Seq(near, far) = upload(newDataset("featured"), "near.png" -> "n", "far.png" -> "f")
    code("POST", "/api/indexes", Json.obj("file_id" -> near, "features" -> List(900.0, 900.0)))
    code("POST", "/api/indexes", Json.obj("file_id" -> far, "features" -> List(990.0, 990.0)))
    val found = json(send("POST", "/api/indexes/features", Json.obj("features" -> List(903.0, 904.0), "limit" -> 2)))
    assertEquals(Seq("near.png", "far.png"), (found \\ "filename").map(_.as[String]))
    // The distance from (903, 904) to near's (900, 900) is the square root of 3² + 4², which is 5.
    // far's (990, 990) is much further away, so it comes second.
    assertEquals(5.0, (found \\ "distance").head.as[Double], 1e-9)
    assertEquals(404, code("POST", "/api/indexes", Json.obj("file_id" -> "nope", "features" -> List(1))))
    assertEquals(400, code("POST", "/api/indexes", Json.obj("file_id" -> near)))
  }
}
