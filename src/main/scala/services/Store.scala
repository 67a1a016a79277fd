package services

import scala.collection.JavaConverters._
import scala.collection.concurrent.TrieMap
import play.api.{Configuration, Play}
import models._

/** An in-memory table of records keyed by their id. */
class Table[T](key: T => UUID) {
  private val rows = TrieMap[UUID, T]()
  def get(id: UUID): Option[T] = rows.get(id)
  def save(t: T): T = { rows(key(t)) = t; t }
  def remove(id: UUID): Option[T] = rows.remove(id)
  def all: List[T] = rows.values.toList
}

/** All records the server holds, seeded with users, spaces, terms and definitions from the settings. */
object Store {
  private def seed[T](path: String, key: T => UUID)(make: Configuration => T) = {
    val table = new Table[T](key)
    Play.current.configuration.getConfigList(path).map(_.asScala).getOrElse(Nil).foreach(c => table.save(make(c)))
    table
  }
  private def s(c: Configuration, k: String) = c.getString(k).getOrElse("")
  private def id(c: Configuration) = UUID(s(c, "id"))

  val users = seed[User]("users", _.id)(c =>
    User(id(c), s(c, "email"), s(c, "fullName"), s(c, "password"), c.getBoolean("admin").getOrElse(false)))
  val spaces = seed[Space]("spaces", _.id)(c =>
    Space(id(c), s(c, "name"), c.getStringList("members").map(_.asScala.toList).getOrElse(Nil)))
  val vocabTerms = seed[VocabularyTerm]("vocabterms", _.id)(c =>
    VocabularyTerm(id(c), s(c, "key"), s(c, "units"), s(c, "default_value"), s(c, "description")))
  val definitions = seed[MetadataDefinition]("metadata.definitions", _.id)(c =>
    MetadataDefinition(id(c), s(c, "label"), s(c, "uri"), s(c, "type"), c.getString("space").map(UUID(_))))

  val datasets = new Table[Dataset](_.id)
  val collections = new Table[Collection](_.id)
  val files = new Table[File](_.id)
  val comments = new Table[Comment](_.id)
  val metadata = new Table[Metadata](_.id)
  val previews = new Table[Preview](_.id)
  val thumbnails = new Table[Thumbnail](_.id)
  val textures = new Table[Texture](_.id)
  val tiles = new Table[Tile](_.id)
  val relations = new Table[Relation](_.id)
  val events = new Table[Event](_.id)
  /** Bytes of files, thumbnails, textures and tiles by their id. */
  val blobs = TrieMap[UUID, Array[Byte]]()
  /** The datasets each user has selected. */
  val selections = TrieMap[UUID, List[UUID]]()
  /** Feature vectors by file id. */
  val features = TrieMap[UUID, Seq[Double]]()
}
