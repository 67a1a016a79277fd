/*
 * Checks that each user keeps their own selection of datasets, and that actions on the selection
 * reach every selected dataset.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import Api._

class SelectedTest {
  private def select(id: String, as: String = user) = code("POST", "/api/selected", Json.obj("dataset" -> id), as)
  private def selected(as: String = user) = (json(send("GET", "/api/selected", as = as)) \\ "id").map(_.as[String])

  @Test def selectionIsKeptPerUser(): Unit = {
    val (a, b) = (newDataset("sel-a", admin), newDataset("sel-b", admin))
    // Selecting a again keeps it once, in its first position.
    Seq(a, b, a).foreach(select(_, admin))
    assertEquals(Seq(a, b), selected(admin))
    code("POST", "/api/selected/remove", Json.obj("dataset" -> a), admin)
    assertEquals(Seq(b), selected(admin))
    assertEquals(404, select("nope"))
    code("POST", "/api/selected/clear", as = admin)
    assertEquals(Nil, selected(admin))
  }

  @Test def tagsZipsAndTrashesTheSelection(): Unit = {
    val (a, b) = (newDataset("sel-zip"), newDataset("sel-other"))
    upload(a, "a.txt" -> "a")
    Seq(a, b).foreach(select(_))
    // The repeated tags parameter applies both x and y to every selected dataset.
    code("POST", "/api/selected/tag?tags=x&tags=y")
    assertEquals(List("x", "y"), (json(send("GET", s"/api/datasets/$b/tags")) \ "tags").as[List[String]])
    val zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(contentAsBytes(send("GET", "/api/selected/files"))))
    assertEquals("sel-zip/a.txt", zip.getNextEntry.getName)
    // Deleting the selection's files puts each selected dataset in the trash and empties the
    // selection.
    code("DELETE", "/api/selected/files")
    assertEquals((Nil, JsBoolean(true)), (selected(), json(send("GET", s"/api/datasets/$a")) \ "trash"))
    select(newDataset("not-mine", admin))
    // One selected dataset belongs to the admin, so deleting the selection is refused with 403.
    // The final clear keeps that selection out of the user's later tests.
    assertEquals(403, code("DELETE", "/api/selected/files"))
    code("POST", "/api/selected/clear")
  }
}
