/*
 * Date pattern shared by JSON date output and list date filtering.
 */
import java.util.Date
import play.api.libs.json._

package object models {
  val DatePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
  implicit val dateWrites: Writes[Date] = Writes.dateWrites(DatePattern)
}
