package api

import scala.concurrent.Future
import play.api.http.Writeable
import play.api.libs.json._
import play.api.mvc.Result
import play.api.test._
import play.api.test.Helpers._

/** Calls routes on one running application, signed in with HTTP Basic as a seeded user. */
object Api {
  val admin = "admin@example.com:admin"
  val user = "user@example.com:user"

  lazy val app = {
    val a = FakeApplication(additionalConfiguration = Map("extraction.delay" -> "400ms", "dump.dir" -> "target/dumps"))
    play.api.Play.start(a)
    a
  }

  def raw(method: String, path: String, as: String, body: Array[Byte], contentType: String): Future[Result] = {
    app
    val auth = "Basic " + java.util.Base64.getEncoder.encodeToString(as.getBytes)
    route(FakeRequest(method, path, FakeHeaders(Seq("Authorization" -> Seq(auth))), body), body)(
      Writeable(identity[Array[Byte]], Some(contentType))).get
  }

  def send(method: String, path: String, json: JsValue = JsNull, as: String = user) =
    raw(method, path, as, Json.stringify(json).getBytes, "application/json")

  /** Posts a multipart body of (name, filename, content) parts; a part with no filename is a field. */
  def multipart(path: String, parts: (String, Option[String], String)*) = raw("POST", path, user,
    (parts.map { case (name, file, content) => s"""--XX\r\nContent-Disposition: form-data; name="$name"""" +
      file.fold("")(f => s"""; filename="$f"\r\nContent-Type: text/plain""") + s"\r\n\r\n$content\r\n"
    }.mkString + "--XX--\r\n").getBytes, "multipart/form-data; boundary=XX")

  def json(result: Future[Result]) = contentAsJson(result)

  def code(method: String, path: String, json: JsValue = JsNull, as: String = user) = status(send(method, path, json, as))

  /** Creates a record with a POST and answers its id. */
  def create(path: String, body: JsValue, as: String = user) = (json(send("POST", path, body, as)) \ "id").as[String]

  def newDataset(name: String, as: String = user) = create("/api/datasets/createempty", Json.obj("name" -> name), as)

  /** Uploads (filename, content) files to a dataset and answers their ids. */
  def upload(datasetId: String, files: (String, String)*) = (json(multipart(s"/api/datasets/$datasetId/files",
    files.map { case (name, content) => ("File", Some(name), content) }: _*)) \ "ids").as[List[String]]
}
