/*
 * Handles replies to comments, edits, deletions and mention mails. A reply copies its parent's
 * datasetId and keeps the parent's id as parentId. Deletion follows those parentId links down
 * through every reply, and both edits and deletions go through own, so only the author may make
 * them.
 */
package api

import java.util.Date
import play.api.libs.json._
import play.api.mvc._
import models._
import services._

class Comments extends Controller {
  /** A comment written by the user, else 403. */
  private def own(id: UUID)(implicit request: UserRequest[_]) = {
    val c = found(Store.comments.get(id), "comment")
    // Author ids are compared, so only the writer may edit or delete.
    if (c.author != request.user.id) fail(Forbidden, "not your comment")
    c
  }

  /**
   * The comment goes first, then each comment whose parentId is this one is removed the same way,
   * taking the whole thread below it, whoever wrote the replies.
   */
  private def removeWithReplies(id: UUID): Unit = {
    Store.comments.remove(id)
    Store.comments.all.filter(_.parentId.contains(id)).foreach(c => removeWithReplies(c.id))
  }

  def comment(id: UUID) = Authenticated { implicit request =>
    val parent = found(Store.comments.get(id), "comment")
    // A reply belongs to the same dataset as its parent.
    val reply = Comment(UUID(), request.user.id, field("text"), new Date, parent.datasetId, Some(parent.id))
    Ok(Json.toJson(Store.comments.save(reply)))
  }

  def editComment(id: UUID) = Authenticated { implicit request =>
    Store.comments.save(own(id).copy(text = field("commentText")))
    success
  }

  def removeComment(id: UUID) = Authenticated { implicit request =>
    removeWithReplies(own(id).id)
    success
  }

  def mentionInComment(userID: UUID, resourceID: UUID, resourceName: String, resourceType: String, commenterId: UUID) =
    Authenticated {
      val user = found(Store.users.get(userID), "user")
      val commenter = found(Store.users.get(commenterId), "commenter")
      Mail.send(user.email, s"${commenter.fullName} mentioned you",
        s"${commenter.fullName} mentioned you in a comment on $resourceType $resourceName ($resourceID).")
      success
    }
}
