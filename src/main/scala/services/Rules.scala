/*
 * Decides edit and view rights for datasets and collections from the admin flag, authorship and
 * space membership.
 */
package services

import models._

/** Who may change or see a record. */
object Rules {
  def canEdit(user: User, author: UUID, spaces: List[UUID]): Boolean = user.admin || user.id == author ||
    spaces.exists(Store.spaces.get(_).exists(_.members.contains(user.email)))
  def canEdit(user: User, d: Dataset): Boolean = canEdit(user, d.author, d.spaces)
  def canEdit(user: User, c: Collection): Boolean = canEdit(user, c.author, c.spaces)
  /**
   * Only PRIVATE datasets need edit rights to view.
   */
  def canView(user: User, d: Dataset): Boolean = d.access != "PRIVATE" || canEdit(user, d)
}
