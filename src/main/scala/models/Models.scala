/*
 * Case classes for the records the store keeps, with JSON writers in their companions. Dataset and
 * Collection share Listed so one filter can screen them by name, age and trash flag. Identifiers
 * are the UUID wrapper, written as plain strings, and dates follow the package-wide pattern.
 */
package models

import java.util.Date
import play.api.libs.json._

/** Records that list calls filter by name and age. */
trait Listed {
  def id: UUID
  def name: String
  def created: Date
  /**
   * Trashed items are dropped by the list filter whatever their name or date.
   */
  def trash: Boolean
}

/**
 * The password is held here but left out of the JSON writer below.
 */
case class User(id: UUID, email: String, fullName: String, password: String, admin: Boolean, projects: List[String] = Nil)

/**
 * Members are email addresses, and edit rights compare them with User.email.
 */
case class Space(id: UUID, name: String, members: List[String])

case class Tag(id: UUID, name: String, userId: UUID, created: Date)

case class License(licenseType: String, rightsHolder: String = "", licenseText: String = "", licenseUrl: String = "",
  allowDownload: Boolean = true)

/**
 * Files, collections and spaces are held as id lists, not objects. Any access value other than
 * PRIVATE lets anyone view the dataset, and a true trash flag hides it from list calls.
 */
case class Dataset(id: UUID, name: String, description: String, author: UUID, created: Date, files: List[UUID] = Nil,
  collections: List[UUID] = Nil, spaces: List[UUID] = Nil, tags: List[Tag] = Nil, creators: List[String] = Nil,
  license: License = License("license1"), access: String = "DEFAULT", followers: List[UUID] = Nil,
  metadata: JsObject = Json.obj(), userMetadata: JsObject = Json.obj(), downloads: Int = 0, trash: Boolean = false,
  dateMovedToTrash: Option[Date] = None) extends Listed

case class File(id: UUID, filename: String, contentType: String, length: Long, author: UUID, uploadDate: Date)

/**
 * Has no access field, so viewing is not gated the way Rules.canView gates datasets.
 */
case class Collection(id: UUID, name: String, description: String, author: UUID, created: Date,
  parents: List[UUID] = Nil, spaces: List[UUID] = Nil, rootSpaces: List[UUID] = Nil, previews: List[UUID] = Nil,
  followers: List[UUID] = Nil, trash: Boolean = false, dateMovedToTrash: Option[Date] = None) extends Listed

/**
 * datasetId and parentId are both optional, so a comment may point at a dataset, at another
 * comment, or at neither.
 */
case class Comment(id: UUID, author: UUID, text: String, posted: Date, datasetId: Option[UUID], parentId: Option[UUID])

/** A JSON-LD metadata record attached to a resource. */
case class Metadata(id: UUID, attachedTo: UUID, context: JsValue, agent: JsValue, content: JsValue, creator: UUID,
  created: Date)

case class MetadataDefinition(id: UUID, label: String, uri: String, `type`: String, space: Option[UUID])

case class VocabularyTerm(id: UUID, key: String, units: String, default_value: String, description: String)

case class Preview(id: UUID, fileId: UUID, contentType: String)

case class Thumbnail(id: UUID, filename: String, contentType: String, length: Long)

case class Texture(id: UUID, fileId: UUID, filename: String, contentType: String)

case class Tile(id: UUID, previewId: UUID, level: String, filename: String, contentType: String)

/**
 * Node ids are plain strings, not UUIDs, so a relation end can name any kind of resource.
 */
case class Node(id: String, resourceType: String)

case class Relation(id: UUID, source: Node, target: Node)

case class Event(id: UUID, user: UUID, eventType: String, objectId: UUID, count: Int, created: Date)

object User {
  /**
   * A hand-written writer, so the password never reaches JSON.
   */
  implicit val writes: Writes[User] = Writes(u => Json.obj("id" -> u.id, "email" -> u.email, "fullName" -> u.fullName,
    "admin" -> u.admin, "projects" -> u.projects))
}
object Space { implicit val writes = Json.writes[Space] }
object Tag { implicit val writes = Json.writes[Tag] }
object License { implicit val writes = Json.writes[License] }
object Dataset { implicit val writes = Json.writes[Dataset] }
object File { implicit val writes = Json.writes[File] }
object Collection { implicit val writes = Json.writes[Collection] }
object Comment { implicit val writes = Json.writes[Comment] }
object Metadata { implicit val writes = Json.writes[Metadata] }
object MetadataDefinition { implicit val writes = Json.writes[MetadataDefinition] }
object VocabularyTerm { implicit val writes = Json.writes[VocabularyTerm] }
object Preview { implicit val writes = Json.writes[Preview] }
object Thumbnail { implicit val writes = Json.writes[Thumbnail] }
object Texture { implicit val writes = Json.writes[Texture] }
object Tile { implicit val writes = Json.writes[Tile] }
/**
 * Node alone gets a full Format, so it can be read from JSON as well as written.
 */
object Node { implicit val format = Json.format[Node] }
object Relation { implicit val writes = Json.writes[Relation] }
object Event { implicit val writes = Json.writes[Event] }
