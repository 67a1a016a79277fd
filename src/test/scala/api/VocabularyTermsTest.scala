/*
 * Checks the seeded vocabulary terms: the list, the lookup of one known id, and a 404 for an
 * unknown id.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import Api._

class VocabularyTermsTest {
  @Test def seededTermsAreListedAndFound(): Unit = {
    // Sorting the keys makes the comparison ignore the order of the list.
    assertEquals(Seq("depth", "temperature"), (json(send("GET", "/api/vocabterms/list")) \\ "key").map(_.as[String]).sorted)
    assertEquals(JsString("K"), json(send("GET", "/api/vocabterms/c0000000-0000-0000-0000-000000000001")) \ "units")
    assertEquals(404, code("GET", "/api/vocabterms/nope"))
  }
}
