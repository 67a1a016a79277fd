// Stand-in for the search index: it keeps each indexed document in memory.
package services

import scala.collection.concurrent.TrieMap
import play.api.libs.json.JsObject
import models.UUID

object SearchIndex {
  private val docs = TrieMap[UUID, JsObject]()
  def index(id: UUID, doc: JsObject): Unit = docs(id) = doc
  def size: Int = docs.size
}
