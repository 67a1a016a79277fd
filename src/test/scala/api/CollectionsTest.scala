/*
 * Exercises the collection routes of the shared Api application, signed in as the seeded user
 * unless admin is passed. The small helpers create collections and read them back, and tree builds
 * a fresh three-level hierarchy for each test that needs one. Every test creates new ids, but
 * records from earlier tests stay in the same store. That is why listings are checked with
 * contains, or narrowed by a title prefix, rather than compared whole. The checks cover input
 * errors, links between parents and children, listing filters, datasets held in collections and
 * their zip layout, the trash, and settings for followers, spaces and previews.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import Api._

class CollectionsTest {
  /**
   * An id passed as a space to rootFlag, removeFromSpaceAllowed and unsetRootFlag; after those
   * calls it is found in the collection's spaces list.
   */
  private val field = "b0000000-0000-0000-0000-000000000002"
  private def newCollection(name: String, as: String = user) = create("/api/collections", Json.obj("name" -> name), as)
  /**
   * The \\ lookup gathers every "id" at any depth of the response, in document order, so the tests
   * can compare ordered sequences.
   */
  private def ids(path: String) = (json(send("GET", path)) \\ "id").map(_.as[String])
  private def get(id: String) = json(send("GET", s"/api/collections/$id"))

  /** top > mid > leaf, answered as (top, mid, leaf). */
  private def tree() = {
    val top = newCollection("top")
    // mid is linked to top when it is created, while leaf is attached afterwards by
    // addSubCollection, so both ways of linking are covered; the status of that attach call is not
    // checked here.
    val mid = create("/api/collections/newCollectionWithParent", Json.obj("name" -> "mid", "parentId" -> top))
    val leaf = newCollection("leaf")
    code("POST", s"/api/collections/$mid/addSubCollection/$leaf")
    (top, mid, leaf)
  }

  @Test def createsCollectionsAndChecksTheirInput(): Unit = {
    assertEquals("top", (get(newCollection("top")) \ "name").as[String])
    assertEquals(400, code("POST", "/api/collections", Json.obj("description" -> "no name")))
    assertEquals(404, code("POST", "/api/collections", Json.obj("name" -> "x", "space" -> List("nope"))))
    assertEquals(404, code("POST", "/api/collections/newCollectionWithParent", Json.obj("name" -> "x", "parentId" -> "nope")))
    assertEquals(404, code("GET", "/api/collections/nope"))
  }

  @Test def walksTheTreeAndRefusesCycles(): Unit = {
    val (top, mid, leaf) = tree()
    // Each link is read from both ends, as child lists and as parent lists, in both the object and
    // the bare-id forms.
    assertEquals(Seq(mid), ids(s"/api/collections/$top/getChildCollections"))
    assertEquals(List(leaf), json(send("GET", s"/api/collections/$mid/getChildCollectionIds")).as[List[String]])
    assertEquals(Seq(mid), ids(s"/api/collections/$leaf/getParentCollections"))
    assertEquals(List(top), json(send("GET", s"/api/collections/$mid/getParentCollectionIds")).as[List[String]])
    // Putting top under leaf would close the loop top > mid > leaf > top, and a collection under
    // itself is a loop of one; both are refused with 400.
    assertEquals(400, code("POST", s"/api/collections/$leaf/addSubCollection/$top"))
    assertEquals(400, code("POST", s"/api/collections/$top/addSubCollection/$top"))
    val tops = ids("/api/collections/topLevelCollections")
    assertTrue(tops.contains(top) && !tops.contains(mid))
    // None of mid itself, its parent or its child is offered. The list is still non-empty, and
    // that can only come from other collections in the shared application.
    val parents = ids(s"/api/collections/possibleParents?currentCollectionId=$mid&limit=1000")
    assertTrue(Seq(top, mid, leaf).forall(!parents.contains(_)) && parents.nonEmpty)
    // leaf hangs under mid, not top, so this removal is 404 unless ignoreNotFound=true turns it
    // into 200.
    assertEquals(404, code("POST", s"/api/collections/$top/removeSubCollection/$leaf"))
    assertEquals(200, code("POST", s"/api/collections/$top/removeSubCollection/$leaf?ignoreNotFound=true"))
    code("POST", s"/api/collections/$mid/removeSubCollection/$leaf")
    assertEquals(Nil, json(send("GET", s"/api/collections/$mid/getChildCollectionIds")).as[List[String]])
  }

  @Test def listsFilterAndOnlyEditableUnlessShowAll(): Unit = {
    val (mine, theirs) = (newCollection("col-mine"), newCollection("col-theirs", admin))
    // The title filter ignores case, so COL- matches both. Newest comes first, so theirs, created
    // second, leads.
    assertEquals(Seq(theirs, mine), ids("/api/collections?title=COL-"))
    assertEquals(Seq(mine), ids("/api/collections/canEdit?title=col-"))
    assertEquals(400, code("GET", "/api/collections?date=someday"))
    val all = ids("/api/collections/allCollections?showAll=true&limit=1000")
    // Without showAll=true the listing leaves out the admin's collection.
    assertTrue(all.contains(theirs) && !ids("/api/collections/allCollections?limit=1000").contains(theirs))
    // The user did not create theirs, so renaming it is refused with 403.
    assertEquals(403, code("PUT", s"/api/collections/$theirs/title", Json.obj("name" -> "taken")))
  }

  @Test def holdsDatasetsAndZipsThemNested(): Unit = {
    val (top, mid, _) = tree()
    val ds = newDataset("inside")
    upload(ds, "a.txt" -> "a")
    // mid is offered as a parent only until the dataset is added to it.
    assertTrue(ids(s"/api/collections/datasetPossibleParents/$ds?limit=1000").contains(mid))
    code("POST", s"/api/collections/$mid/datasets/$ds")
    assertFalse(ids(s"/api/collections/datasetPossibleParents/$ds?limit=1000").contains(mid))
    val zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(
      contentAsBytes(send("GET", s"/api/collections/$top/download"))))
    // Zip entry paths nest the collection names above the dataset name.
    assertEquals("top/mid/inside/a.txt", zip.getNextEntry.getName)
    // Five ids, matching the tree's three collections plus the dataset and its one file. With
    // recursive=false only top itself is indexed.
    assertEquals(5, (json(send("POST", s"/api/collections/$top/reindex")) \ "indexed").as[List[String]].size)
    assertEquals(1, (json(send("POST", s"/api/collections/$top/reindex?recursive=false")) \ "indexed").as[List[String]].size)
    code("POST", s"/api/collections/$mid/datasetsRemove/$ds/false")
    // After the dataset has been removed, a second removal is 404 unless the last path segment is
    // true.
    assertEquals(404, code("POST", s"/api/collections/$mid/datasetsRemove/$ds/false"))
    assertEquals(200, code("POST", s"/api/collections/$mid/datasetsRemove/$ds/true"))
  }

  @Test def editsTrashesAndDeletesForGood(): Unit = {
    val (kept, gone) = (newCollection("kept"), newCollection("gone"))
    code("PUT", s"/api/collections/$kept/title", Json.obj("name" -> "renamed"))
    code("PUT", s"/api/collections/$kept/description", Json.obj("description" -> "about"))
    assertEquals(("renamed", "about"), ((get(kept) \ "name").as[String], (get(kept) \ "description").as[String]))
    // Both go to the trash. Only kept is restored, so emptying the trash deletes gone alone.
    Seq(kept, gone).foreach(c => code("POST", s"/api/collections/$c/remove"))
    assertTrue(ids("/api/collections/listTrash?limit=1000").contains(gone))
    code("PUT", s"/api/collections/restore/$kept")
    code("DELETE", "/api/collections/emptyTrash")
    assertEquals((200, 404), (code("GET", s"/api/collections/$kept"), code("GET", s"/api/collections/$gone")))
    code("POST", s"/api/collections/$kept/remove")
    // A collection trashed moments ago survives a one-day cutoff but not a cutoff of -1 days.
    code("DELETE", "/api/collections/clearOldCollectionsTrash?days=1")
    assertEquals(200, code("GET", s"/api/collections/$kept"))
    code("DELETE", "/api/collections/clearOldCollectionsTrash?days=-1")
    assertEquals(404, code("GET", s"/api/collections/$kept"))
  }

  @Test def followsAndSetsSpacesAndPreviews(): Unit = {
    val (top, mid, _) = tree()
    code("POST", s"/api/collections/$top/follow")
    assertEquals(1, (get(top) \ "followers").as[List[String]].size)
    code("POST", s"/api/collections/$top/unfollow")
    assertEquals(Nil, (get(top) \ "followers").as[List[String]])
    code("POST", s"/api/collections/$top/rootFlag/$field")
    assertTrue(ids("/api/collections/rootCollections").contains(top))
    // top has just been flagged as root for field and may be removed from it; mid may not.
    assertEquals(JsBoolean(false), json(send("GET", s"/api/collections/$mid/removeFromSpaceAllowed/$field")) \ "allowed")
    assertEquals(JsBoolean(true), json(send("GET", s"/api/collections/$top/removeFromSpaceAllowed/$field")) \ "allowed")
    code("POST", s"/api/collections/$top/unsetRootFlag/$field")
    // Unsetting the root flag empties rootSpaces, but field stays in spaces.
    assertEquals((Nil, List(field)), ((get(top) \ "rootSpaces").as[List[String]], (get(top) \ "spaces").as[List[String]]))
    assertEquals(404, code("POST", s"/api/collections/$top/rootFlag/nope"))
    val ds = newDataset("previewed")
    upload(ds, "a.txt" -> "a")
    // Api configures extraction.delay as 400ms, so a one-second wait lets the uploaded file's
    // preview appear.
    Thread.sleep(1000)
    // Takes the last id found anywhere in the previews response.
    val preview = (json(send("GET", s"/api/datasets/$ds/getPreviews")) \\ "id").last.as[String]
    code("POST", s"/api/collections/$top/previews/$preview")
    assertEquals(List(preview), (get(top) \ "previews").as[List[String]])
    assertEquals(404, code("POST", s"/api/collections/$top/previews/nope"))
  }
}
