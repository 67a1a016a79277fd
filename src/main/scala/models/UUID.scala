package models

import play.api.libs.json._

/** An id, written in JSON as a plain string. */
case class UUID(uuid: String) {
  def stringify = uuid
  override def toString = uuid
}

object UUID {
  def apply(): UUID = UUID(java.util.UUID.randomUUID.toString)
  implicit val format: Format[UUID] = Format(Reads.StringReads.map(UUID(_)), Writes(id => JsString(id.uuid)))
}
