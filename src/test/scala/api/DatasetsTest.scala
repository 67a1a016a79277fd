/*
 * Exercises the dataset routes through the shared Api application. Datasets are mostly made empty
 * with newDataset and filled through upload, and results are read back through get or names.
 * Records persist across tests, so titles carry prefixes such as lst- and checks use contains
 * where other data may appear. Some tests depend on timing or outside services. Extraction runs
 * after a configured delay, so those tests wait a second. URL uploads need a local JDK HttpServer,
 * and dumps are written under target/dumps. Every file is reached by its path in the dump
 * response.
 */
package api

import java.net.InetSocketAddress
import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import Api._

class DatasetsTest {
  /**
   * An id used as a space. Datasets the admin creates in it can be edited by the user, and both
   * seeded users are listed on them.
   */
  private val lab = "b0000000-0000-0000-0000-000000000001"
  private def get(id: String, as: String = user) = json(send("GET", s"/api/datasets/$id", as = as))
  /**
   * Gathers every "name" at any depth of the response, in document order.
   */
  private def names(path: String) = (json(send("GET", path)) \\ "name").map(_.as[String])

  @Test def createsDatasetsFromAFileOrEmpty(): Unit = {
    // The file is uploaded into a holder dataset first, so that its id can seed a second dataset
    // through file_id.
    val file = upload(newDataset("holder"), "a.txt" -> "a").head
    val id = create("/api/datasets", Json.obj("name" -> "from file", "file_id" -> file))
    assertEquals(List(file), (get(id) \ "files").as[List[String]])
    assertEquals(404, code("POST", "/api/datasets", Json.obj("name" -> "x", "file_id" -> "nope")))
    assertEquals(400, code("POST", "/api/datasets/createempty", Json.obj("name" -> " ")))
    assertEquals(404, code("POST", "/api/datasets/createempty", Json.obj("name" -> "x", "space" -> List("nope"))))
  }

  @Test def listsFilterByTitleDateAndLimitNewestFirst(): Unit = {
    Seq("lst-Apple", "lst-apricot", "lst-banana").foreach(newDataset(_))
    // The match ignores case and the newest comes first, so lst-apricot precedes lst-Apple and
    // lst-banana does not match.
    assertEquals(Seq("lst-apricot", "lst-Apple"), names("/api/datasets?title=LST-AP"))
    assertEquals(Seq("lst-Apple"), names("/api/datasets?title=lst-Apple&exact=true"))
    assertEquals(1, names("/api/datasets?title=lst-&limit=1").size)
    // A date far before this run leaves none of the three in the result. A value that does not
    // parse as a date is 400.
    assertEquals(Nil, names("/api/datasets?title=lst-&date=2000-01-01T00:00:00.000Z"))
    assertEquals(400, code("GET", "/api/datasets?date=yesterday"))
  }

  @Test def privateDatasetsAreHiddenAndOthersCannotEdit(): Unit = {
    val id = newDataset("mine", as = admin)
    assertEquals(403, code("PUT", s"/api/datasets/$id/title", Json.obj("name" -> "theirs")))
    assertEquals(Nil, names("/api/datasets/canEdit?title=mine&exact=true"))
    // The query key is spelled aceess, exactly as the route reads it. Once the dataset is private,
    // the user gets 404 rather than 403.
    assertEquals(200, code("PUT", s"/api/datasets/$id/access?aceess=private", as = admin))
    assertEquals(404, code("GET", s"/api/datasets/$id"))
    assertEquals(400, code("PUT", s"/api/datasets/$id/access?aceess=secret", as = admin))
    val shared = create("/api/datasets/createempty", Json.obj("name" -> "lab", "space" -> List(lab)), admin)
    // Being in the lab space is enough for the user to edit a dataset the admin created.
    assertEquals(200, code("PUT", s"/api/datasets/$shared/description", Json.obj("description" -> "by a member")))
  }

  @Test def editsNameDescriptionAndLicense(): Unit = {
    val id = newDataset("draft")
    code("POST", s"/api/datasets/$id/editing", Json.obj("name" -> "final", "description" -> "done"))
    code("POST", s"/api/datasets/$id/license", Json.obj("licenseType" -> "CC-BY", "allowDownload" -> false))
    assertEquals(("final", "done", "CC-BY"), ((get(id) \ "name").as[String], (get(id) \ "description").as[String],
      (get(id) \ "license" \ "licenseType").as[String]))
    // A license body without licenseType is refused with 400.
    assertEquals(400, code("POST", s"/api/datasets/$id/license", Json.obj("rightsHolder" -> "me")))
    // A JSON array where an object is expected is refused with 400.
    assertEquals(400, code("PUT", s"/api/datasets/$id/title", JsArray()))
  }

  @Test def tagsAreAddedOnceAndRemoved(): Unit = {
    val id = newDataset("tagged")
    def tags = (json(send("GET", s"/api/datasets/$id/tags")) \ "tags").as[List[String]]
    // The duplicate a is stored once, and the tags keep the order in which they first appeared.
    code("POST", s"/api/datasets/$id/tags", Json.obj("tags" -> List("a", "b", "a", "c")))
    assertEquals(List("a", "b", "c"), tags)
    code("POST", s"/api/datasets/$id/tags/remove", Json.obj("tags" -> List("a")))
    // After a is removed, the first tag left on the record is b. It is removed by its tag id,
    // which leaves only c.
    code("POST", s"/api/datasets/$id/removeTag", Json.obj("tagId" -> (get(id) \ "tags")(0) \ "id"))
    assertEquals(List("c"), tags)
    code("POST", s"/api/datasets/$id/tags/remove_all")
    assertEquals(Nil, tags)
  }

  @Test def creatorsAreAddedMovedAndRemoved(): Unit = {
    val id = newDataset("authored")
    Seq("Ann", "Bob", "Cy").foreach(c => code("POST", s"/api/datasets/$id/creator", Json.obj("creator" -> c)))
    // Ann, Bob, Cy becomes Cy, Ann, Bob. Position 3 is past the last index, 2, so that move is
    // 400.
    assertEquals(200, code("PUT", s"/api/datasets/$id/creator/reorder?creator=Cy&newPos=0"))
    assertEquals(400, code("PUT", s"/api/datasets/$id/creator/reorder?creator=Cy&newPos=3"))
    // Removing a creator who is not listed is 400. Removing Ann leaves Cy, Bob.
    assertEquals(400, code("DELETE", s"/api/datasets/$id/creator/remove?creator=Zed"))
    code("DELETE", s"/api/datasets/$id/creator/remove?creator=Ann")
    assertEquals(List("Cy", "Bob"), (get(id) \ "creators").as[List[String]])
  }

  @Test def commentsFollowersAndUsers(): Unit = {
    // The admin creates the dataset in lab, and the user then comments on it and follows it.
    val id = create("/api/datasets/createempty", Json.obj("name" -> "social", "space" -> List(lab)), admin)
    assertEquals("hi", (json(send("POST", s"/api/datasets/$id/comment", Json.obj("text" -> "hi"))) \ "text").as[String])
    assertEquals(400, code("POST", s"/api/datasets/$id/comment", Json.obj("text" -> "")))
    code("POST", s"/api/datasets/$id/follow")
    assertEquals(1, (get(id) \ "followers").as[List[String]].size)
    code("POST", s"/api/datasets/$id/unfollow")
    assertEquals(Nil, (get(id) \ "followers").as[List[String]])
    // The emails are sorted first because the order in which the route lists users is not fixed by
    // the test.
    assertEquals(Seq("admin@example.com", "user@example.com"),
      (json(send("GET", s"/api/datasets/$id/users")) \\ "email").map(_.as[String]).sorted)
  }

  @Test def copyToSpaceCopiesTheFiles(): Unit = {
    val id = newDataset("original")
    val file = upload(id, "a.txt" -> "abc").head
    // The copy is a new dataset in lab holding one file, and that file has an id different from
    // the original's.
    val copy = (json(send("POST", s"/api/datasets/$id/copyDatasetToSpace/$lab")) \ "newDatasetId").as[String]
    val copied = (get(copy) \ "files").as[List[String]]
    assertEquals((1, List(lab)), (copied.size, (get(copy) \ "spaces").as[List[String]]))
    assertNotEquals(file, copied.head)
    assertEquals(404, code("POST", s"/api/datasets/$id/copyDatasetToSpace/nope"))
  }

  @Test def trashRestoresAndDeletesForGood(): Unit = {
    val (kept, gone) = (newDataset("kept"), newDataset("gone"))
    val file = upload(gone, "g.txt" -> "g").head
    code("DELETE", s"/api/datasets/$kept")
    code("DELETE", s"/api/datasets/$gone")
    assertTrue((json(send("GET", "/api/datasets/listTrash?limit=100")) \\ "id").map(_.as[String]).contains(kept))
    code("PUT", s"/api/datasets/restore/$kept")
    code("DELETE", "/api/datasets/emptyTrash")
    assertEquals((200, 404), (code("GET", s"/api/datasets/$kept"), code("GET", s"/api/datasets/$gone")))
    // emptyTrash deleted gone together with its file, so the file can no longer be attached to
    // kept.
    assertEquals(404, code("POST", s"/api/datasets/$kept/files/$file"))
    val old = newDataset("old")
    code("DELETE", s"/api/datasets/$old")
    // A one-day cutoff spares a dataset trashed just now, so it can still be restored.
    code("DELETE", "/api/datasets/clearOldDatasetsTrash?days=1")
    assertEquals(200, code("PUT", s"/api/datasets/restore/$old"))
    code("DELETE", s"/api/datasets/$old")
    code("DELETE", "/api/datasets/clearOldDatasetsTrash?days=-1")
    assertEquals(404, code("GET", s"/api/datasets/$old"))
    val detached = newDataset("detached")
    val keptFile = upload(detached, "k.txt" -> "k").head
    // detachdelete removes the dataset but keeps its file, which can still be attached to kept.
    code("POST", s"/api/datasets/$detached/detachdelete")
    assertEquals((404, 200), (code("GET", s"/api/datasets/$detached"), code("POST", s"/api/datasets/$kept/files/$keptFile")))
  }

  @Test def listsDatasetsInAndOutsideACollection(): Unit = {
    val coll = create("/api/collections", Json.obj("name" -> "shelf"))
    // Giving collection at creation puts in inside coll; out stays outside it.
    val (in, out) = (create("/api/datasets/createempty", Json.obj("name" -> "in", "collection" -> List(coll))), newDataset("out"))
    assertEquals(Seq("in"), names(s"/api/collections/$coll/datasets"))
    val outside = (json(send("GET", s"/api/datasets/listOutsideCollection/$coll")) \\ "id").map(_.as[String])
    assertTrue(outside.contains(out) && !outside.contains(in))
  }

  @Test def uploadsFilesFromPartsAndUrls(): Unit = {
    val id = newDataset("uploads")
    assertEquals(2, upload(id, "a.txt" -> "a", "b.txt" -> "b").size)
    // upload names its parts File. A part named other with no filename carries no file, so the
    // request is refused with 400.
    assertEquals(400, status(multipart(s"/api/datasets/$id/files", ("other", None, "x"))))
    // Port 0 lets the system pick a free port. Only /data/remote.csv has a handler, so
    // /data/missing.csv gets the server's default 404, and the upload route answers that with 400.
    val server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/data/remote.csv", new HttpHandler { def handle(exchange: HttpExchange) = {
      // The declared length 3 is the byte length of the body "1,2".
      exchange.sendResponseHeaders(200, 3); exchange.getResponseBody.write("1,2".getBytes); exchange.close()
    }})
    server.start()
    try {
      val url = s"http://127.0.0.1:${server.getAddress.getPort}/data"
      assertEquals(200, code("POST", s"/api/datasets/$id/urls", Json.obj("urls" -> List(s"$url/remote.csv"))))
      assertEquals(400, code("POST", s"/api/datasets/$id/urls", Json.obj("urls" -> List(s"$url/missing.csv"))))
    } finally server.stop(0)
    assertEquals(Seq("a.txt", "b.txt", "remote.csv"), (json(send("GET", s"/api/datasets/$id/listFiles")) \\ "filename")
      .map(_.as[String]))
    // count=true answers only the number of files: three, two uploaded and one fetched from the
    // URL. listAllFiles with max=2 stops at two.
    assertEquals(3, (json(send("GET", s"/api/datasets/$id/listFiles?count=true")) \ "count").as[Int])
    assertEquals(2, (json(send("GET", s"/api/datasets/$id/listAllFiles?max=2")) \\ "id").size)
  }

  @Test def attachesDetachesAndMovesFiles(): Unit = {
    val (from, to) = (newDataset("from"), newDataset("to"))
    // The pattern fails with a MatchError unless exactly two ids come back.
    val Seq(a, b) = upload(from, "a.txt" -> "a", "b.txt" -> "b")
    code("POST", "/api/datasets/attachmultiple", Json.obj("dataset_id" -> to, "file_ids" -> List(a, b)))
    code("POST", s"/api/datasets/$to/filesRemove/$a/false")
    assertEquals(404, code("POST", s"/api/datasets/$to/filesRemove/$a/false"))
    // A second removal of a is 404 with false, but passes with True, so the route also accepts the
    // capitalized form.
    assertEquals(200, code("POST", s"/api/datasets/$to/filesRemove/$a/True"))
    assertEquals(404, code("POST", s"/api/datasets/$to/files/nope"))
    code("POST", s"/api/datasets/$to/files/$a")
    // to is now [b, a] after a was removed and attached again. Moving b leaves from with [a], and
    // to is unchanged because it already held b.
    code("POST", s"/api/datasets/$from/moveBetweenDatasets/$to/$b")
    assertEquals((List(a), List(b, a)), ((get(from) \ "files").as[List[String]], (get(to) \ "files").as[List[String]]))
    // The datasets offered to take b include from, which no longer has it, and leave out to, which
    // holds it.
    val options = (json(send("GET", s"/api/datasets/moveFileToDataset?file_id=$b&limit=1000")) \\ "id").map(_.as[String])
    assertTrue(options.contains(from) && !options.contains(to))
    assertEquals(404, code("POST", s"/api/datasets/$from/moveBetweenDatasets/$to/$b"))
    // inFolder=true gives the event type add_file_folder, and count repeats fileCount.
    val event = json(send("POST", s"/api/datasets/$from/addFileEvent?inFolder=true&fileCount=2"))
    assertEquals(("add_file_folder", 2), ((event \ "eventType").as[String], (event \ "count").as[Int]))
  }

  @Test def downloadZipsTheFilesAndCountsTracked(): Unit = {
    val id = newDataset("zipme")
    upload(id, "a.txt" -> "abc")
    val zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(
      contentAsBytes(send("GET", s"/api/datasets/$id/download"))))
    assertEquals("zipme/a.txt", zip.getNextEntry.getName)
    // Only the first download is tracked, so the counter reads 1.
    code("GET", s"/api/datasets/$id/download?tracking=false")
    assertEquals(1, (get(id) \ "downloads").as[Int])
  }

  @Test def extractionMakesPreviewsAndReindexWritesTheIndex(): Unit = {
    val id = newDataset("extracted")
    val file = upload(id, "a.txt" -> "a").head
    // Right after upload the dataset reports processing. After the wait past the 400ms extraction
    // delay it no longer does, and it has one preview.
    assertEquals(JsBoolean(true), json(send("GET", s"/api/datasets/$id/isBeingProcessed")) \ "isBeingProcessed")
    Thread.sleep(1000)
    assertEquals(JsBoolean(false), json(send("GET", s"/api/datasets/$id/isBeingProcessed")) \ "isBeingProcessed")
    assertEquals(1, (json(send("GET", s"/api/datasets/$id/getPreviews")) \\ "previews").head.as[JsArray].value.size)
    // A recursive reindex lists the dataset and then its file; recursive=false lists the dataset
    // alone.
    assertEquals(List(id, file), (json(send("POST", s"/api/datasets/$id/reindex")) \ "indexed").as[List[String]])
    assertEquals(List(id), (json(send("POST", s"/api/datasets/$id/reindex?recursive=false")) \ "indexed").as[List[String]])
  }

  @Test def metadataIsMergedAndSearched(): Unit = {
    val id = newDataset("measured")
    code("POST", s"/api/datasets/$id/metadata", Json.obj("unit" -> "m", "n" -> 1))
    code("POST", s"/api/datasets/$id/metadata", Json.obj("n" -> 2))
    code("POST", s"/api/datasets/$id/usermetadata", Json.obj("site" -> "north"))
    // The second post replaced n and kept unit, giving {unit: m, n: 2}. User metadata is kept
    // apart from this.
    assertEquals(Json.obj("unit" -> "m", "n" -> 2), json(send("GET", s"/api/datasets/$id/technicalmetadatajson")))
    assertEquals(Json.obj("site" -> "north"), json(send("GET", s"/api/datasets/$id/usermetadatajson")))
    assertEquals(400, code("POST", s"/api/datasets/$id/metadata", JsArray()))
    def found(path: String, query: JsObject) = (json(send("POST", path, query)) \\ "id").map(_.as[String]).contains(id)
    assertTrue(found("/api/datasets/searchmetadata", Json.obj("unit" -> "m", "n" -> 2)))
    // The search matches stored values only, so the replaced value n = 1 finds nothing.
    assertFalse(found("/api/datasets/searchmetadata", Json.obj("unit" -> "m", "n" -> 1)))
    assertTrue(found("/api/datasets/searchusermetadata", Json.obj("site" -> "north")))
  }

  @Test def xmlFilesAreReadAsJson(): Unit = {
    val id = newDataset("xml")
    upload(id, "m.xml" -> "<root><a>1</a><b><c>2</c><c>3</c></b></root>", "n.txt" -> "<x/>")
    // The key is the file name. The repeated c elements become an array, and text values stay
    // strings. n.txt is absent even though its text is XML.
    assertEquals(Json.obj("m.xml" -> Json.obj("root" -> Json.obj("a" -> "1", "b" -> Json.obj("c" -> List("2", "3"))))),
      json(send("GET", s"/api/datasets/$id/xmlmetadatajson")))
  }

  @Test def definitionsAreTheGeneralOnesAndTheSpaces(): Unit = {
    val id = create("/api/datasets/createempty", Json.obj("name" -> "defined", "space" -> List(lab)))
    // The dataset in lab shows two labels, and naming another space shows one.
    assertEquals(2, (json(send("GET", s"/api/datasets/$id/metadata")) \\ "label").size)
    assertEquals(1, (json(send("GET", s"/api/datasets/$id/metadata?space=other")) \\ "label").size)
  }

  @Test def jsonLdRecordsAreAddedReadAndRemovedByExtractor(): Unit = {
    val id = newDataset("linked")
    for (agent <- Seq("ex1", "ex2")) code("POST", s"/api/datasets/$id/metadata.jsonld",
      Json.obj("@context" -> "http://schema.org", "agent" -> Json.obj("name" -> agent), "content" -> Json.obj("a" -> 1)))
    // A record without @context is refused with 400.
    assertEquals(400, code("POST", s"/api/datasets/$id/metadata.jsonld", Json.obj("agent" -> Json.obj("name" -> "ex3"))))
    assertEquals(2, (json(send("GET", s"/api/datasets/$id/metadata.jsonld")) \\ "content").size)
    // Deleting by extractor ex1 reports one removed record, and only the agent named ex2 remains.
    assertEquals(JsNumber(1), json(send("DELETE", s"/api/datasets/$id/metadata.jsonld?extractor=ex1")) \ "removed")
    assertEquals(Seq(JsString("ex2")), json(send("GET", s"/api/datasets/$id/metadata.jsonld")) \\ "name")
  }

  @Test def dumpsWriteGroupingsAndMetadata(): Unit = {
    val id = newDataset("dumped")
    val file = upload(id, "a.txt" -> "a").head
    // Each dump route answers the path of the file it wrote, and that file is read back whole.
    def written(path: String) = scala.io.Source.fromFile((json(send("POST", path)) \ "file").as[String]).mkString
    // Each grouping line is the dataset id, its name and a file id, separated by tabs and ended by
    // a newline.
    assertTrue(written("/api/dumpDatasetGroupings").contains(s"$id\tdumped\t$file\n"))
    assertTrue(Json.parse(written("/api/dumpDatasetsMd")).as[JsArray].value.exists(_ \ "id" == JsString(id)))
  }
}
