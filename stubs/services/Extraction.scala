// Stand-in for the extraction service: it makes one preview per submitted file after a delay.
package services

import scala.collection.concurrent.TrieMap
import scala.concurrent.duration._
import play.api.Play.current
import play.api.libs.concurrent.Akka
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import models._

object Extraction {
  private val marks = TrieMap[UUID, Boolean]()

  /** Marks the file pending; after `extraction.delay` seconds stores its preview and clears the mark. */
  def submit(file: File): Unit = {
    marks(file.id) = true
    val delay = current.configuration.getMilliseconds("extraction.delay").getOrElse(1000L)
    Akka.system.scheduler.scheduleOnce(delay.millis) {
      Store.previews.save(Preview(UUID(), file.id, file.contentType))
      marks.remove(file.id)
    }
  }

  def pending(id: UUID): Boolean = marks.contains(id)
  def pendingCount: Int = marks.size
}
