package services

import java.text.SimpleDateFormat
import models._

/** Who may change or see a record, and the filter that list calls share. */
object Rules {
  def canEdit(user: User, author: UUID, spaces: List[UUID]): Boolean = user.admin || user.id == author ||
    spaces.exists(Store.spaces.get(_).exists(_.members.contains(user.email)))
  def canEdit(user: User, d: Dataset): Boolean = canEdit(user, d.author, d.spaces)
  def canEdit(user: User, c: Collection): Boolean = canEdit(user, c.author, c.spaces)
  def canView(user: User, d: Dataset): Boolean = d.access != "PRIVATE" || canEdit(user, d)

  /** Items not in trash whose name matches title and that were created before date, newest first. */
  def filter[T <: Listed](items: List[T], title: Option[String], date: Option[String], limit: Int, exact: Boolean) = {
    val before = date.map(new SimpleDateFormat(DatePattern).parse)
    items.filter(i => !i.trash && title.forall(t => if (exact) i.name == t else i.name.toLowerCase.contains(t.toLowerCase))
      && before.forall(i.created.before)).sortBy(-_.created.getTime).take(limit)
  }
}
