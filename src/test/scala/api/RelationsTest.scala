/*
 * Stores three relations that share the source id s1 and checks lookups by id, listing, deletion
 * and the 400 answers for incomplete input.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import Api._

class RelationsTest {
  private def node(id: String, kind: String) = Json.obj("id" -> id, "resourceType" -> kind)

  @Test def relationsAreFoundBySourceAndTargetType(): Unit = {
    val id = create("/api/relations", Json.obj("source" -> node("s1", "dataset"), "target" -> node("f1", "file")))
    create("/api/relations", Json.obj("source" -> node("s1", "dataset"), "target" -> node("c1", "collection")))
    create("/api/relations", Json.obj("source" -> node("s1", "file"), "target" -> node("f2", "file")))
    // Only the first relation has s1 typed as a dataset and a target typed as a file; the second
    // differs in target type and the third in source type. Search answers a plain list of target
    // ids.
    assertEquals(List("f1"), json(send("GET", "/api/relations/search?sourceId=s1&sourceType=dataset&targetType=file"))
      .as[List[String]])
    assertEquals(JsString("f1"), json(send("GET", s"/api/relations/$id")) \ "target" \ "id")
    assertTrue((json(send("GET", "/api/relations")) \\ "id").contains(JsString(id)))
    assertEquals(200, code("DELETE", s"/api/relations/$id"))
    assertEquals(404, code("GET", s"/api/relations/$id"))
    assertEquals(400, code("POST", "/api/relations", Json.obj("source" -> node("s1", "dataset"))))
    // A search without source and target types is 400.
    assertEquals(400, code("GET", "/api/relations/search?sourceId=s1"))
  }
}
