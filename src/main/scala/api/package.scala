import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit.DAYS
import scala.util.Try
import play.api.libs.json._
import play.api.mvc._
import play.api.mvc.Results._
import models._
import services._

package object api {
  /** Ends an action early with its result; Authenticated answers it. */
  case class Fail(result: Result) extends Exception

  def error(status: Results#Status, message: String) = status(Json.obj("status" -> "error", "message" -> message))

  def fail(status: Results#Status, message: String): Nothing = throw Fail(error(status, message))

  def success = Ok(Json.obj("status" -> "success"))

  def found[T](item: Option[T], what: String): T = item.getOrElse(fail(NotFound, s"$what not found"))

  /** Saves the item taken out; a missing one is 404 unless ignoreNotFound is "true" in any case. */
  def detach[T](item: Option[T], ignoreNotFound: String, what: String)(save: T => Any) = {
    if (item.isEmpty && !ignoreNotFound.equalsIgnoreCase("true")) fail(NotFound, s"$what not found")
    item.foreach(save)
    success
  }

  /** The request's body as a JSON object, else 400. */
  def body(implicit request: Request[AnyContent]): JsObject =
    request.body.asJson.collect { case o: JsObject => o }.getOrElse(fail(BadRequest, "expected a JSON object"))

  /** A string field of the JSON body that may not be missing or blank, else 400. */
  def field(name: String)(implicit request: Request[AnyContent]): String =
    (body \ name).asOpt[String].filter(_.trim.nonEmpty).getOrElse(fail(BadRequest, s"missing $name"))

  /** An optional string field of the JSON body, empty when absent. */
  def text(name: String)(implicit request: Request[AnyContent]): String = (body \ name).asOpt[String].getOrElse("")

  def ids(name: String)(implicit request: Request[AnyContent]): List[UUID] = (body \ name).asOpt[List[UUID]].getOrElse(Nil)

  /** The multipart `File` parts as (filename, content type, bytes), else 400. */
  def uploads(implicit request: Request[AnyContent]): Seq[(String, String, Array[Byte])] = {
    val parts = request.body.asMultipartFormData.map(_.files.filter(_.key == "File")).getOrElse(Nil)
    if (parts.isEmpty) fail(BadRequest, "no File part")
    parts.map(p => (p.filename, p.contentType.getOrElse("application/octet-stream"),
      java.nio.file.Files.readAllBytes(p.ref.file.toPath)))
  }

  /** A data part of a multipart body, else 400. */
  def part(name: String)(implicit request: Request[AnyContent]): String = request.body.asMultipartFormData
    .flatMap(_.dataParts.get(name)).flatMap(_.headOption).getOrElse(fail(BadRequest, s"missing $name"))

  /** A dataset the user may see (else 404), and edit when asked (else 403). */
  def dataset(id: UUID, edit: Boolean = false)(implicit request: UserRequest[_]): Dataset = {
    val d = found(Store.datasets.get(id).filter(Rules.canView(request.user, _)), "dataset")
    if (edit && !Rules.canEdit(request.user, d)) fail(Forbidden, "not allowed to edit this dataset")
    d
  }

  /** A collection (else 404) the user may edit when asked (else 403). */
  def collection(id: UUID, edit: Boolean = false)(implicit request: UserRequest[_]): Collection = {
    val c = found(Store.collections.get(id), "collection")
    if (edit && !Rules.canEdit(request.user, c)) fail(Forbidden, "not allowed to edit this collection")
    c
  }

  /** Items not in trash whose name matches title and that were created before date, newest first. */
  def filter[T <: Listed](items: List[T], title: Option[String], date: Option[String], limit: Int, exact: Boolean) = {
    val before = date.map(d => Try(new SimpleDateFormat(DatePattern).parse(d)).getOrElse(fail(BadRequest, "bad date")))
    items.filter(i => !i.trash && title.forall(t => if (exact) i.name == t else i.name.toLowerCase.contains(t.toLowerCase))
      && before.forall(i.created.before)).sortBy(-_.created.getTime).take(limit)
  }

  def daysAgo(days: Int) = new Date(System.currentTimeMillis - DAYS.toMillis(days))

  /** Adds the tags the dataset does not have yet. */
  def tag(d: Dataset, names: Seq[String], user: User) = Store.datasets.save(d.copy(tags = d.tags ++
    names.distinct.filterNot(n => d.tags.exists(_.name == n)).map(Tag(UUID(), _, user.id, new Date))))

  /** The followers with the user in them when on, else without. */
  def followed(followers: List[UUID], user: User, on: Boolean) =
    if (on) (followers :+ user.id).distinct else followers.filterNot(_ == user.id)

  /** Zip entries of a dataset's files under the folder. */
  def entries(d: Dataset, folder: String): Seq[(String, Array[Byte])] = d.files.flatMap(Store.files.get)
    .map(f => s"$folder/${f.filename}" -> Store.blobs.getOrElse(f.id, Array.emptyByteArray))

  def zipped(name: String, entries: Seq[(String, Array[Byte])], level: Int) = Ok(Zip(entries, level))
    .as("application/zip").withHeaders("Content-Disposition" -> s"""attachment; filename="$name.zip"""")

  /** Indexes the dataset, and its files when recursive; the ids indexed. */
  def index(d: Dataset, recursive: Boolean): List[UUID] = {
    SearchIndex.index(d.id, Json.toJson(d).as[JsObject])
    d.id :: (if (recursive) d.files.flatMap(Store.files.get).map { f =>
      SearchIndex.index(f.id, Json.toJson(f).as[JsObject]); f.id } else Nil)
  }
}
