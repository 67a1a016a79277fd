/*
 * Checks comment threads and the mail sent for mentions. The first test builds a chain of three
 * comments with alternating authors: first by the user, the reply by the admin, the nested reply
 * by the user. It then checks that only each author may edit or remove their own comment. The
 * second test runs a GreenMail SMTP server only for its own duration and reads the message sent by
 * the mention route.
 */
package api

import com.icegreen.greenmail.util.{GreenMail, GreenMailUtil, ServerSetupTest}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import Api._

class CommentsTest {
  private def comment(path: String, text: String, as: String = user) = create(path, Json.obj("text" -> text), as)

  @Test def repliesAreEditedAndRemovedByTheirAuthorOnly(): Unit = {
    val first = comment(s"/api/datasets/${newDataset("discussed")}/comment", "first")
    val reply = comment(s"/api/comment/$first", "reply", admin)
    val nested = comment(s"/api/comment/$reply", "nested")
    // Text made only of whitespace is refused with 400.
    assertEquals(400, code("POST", s"/api/comment/$first", Json.obj("text" -> " ")))
    assertEquals(403, code("POST", s"/api/comment/$reply/editComment", Json.obj("commentText" -> "changed")))
    assertEquals(200, code("POST", s"/api/comment/$reply/editComment", Json.obj("commentText" -> "changed"), admin))
    // The admin cannot remove the user's comment. Once its author removes it, replying to the
    // nested reply is 404, so the replies went with it.
    assertEquals(403, code("DELETE", s"/api/comment/$first/removeComment", as = admin))
    code("DELETE", s"/api/comment/$first/removeComment")
    assertEquals(404, code("POST", s"/api/comment/$nested", Json.obj("text" -> "gone")))
  }

  @Test def mentionMailsTheMentionedUser(): Unit = {
    val mail = new GreenMail(ServerSetupTest.SMTP)
    mail.start()
    try {
      // Query parameters shared by the calls below. Only the userID changes, or the rest is
      // dropped.
      val query = "resourceID=r1&resourceName=Soil&resourceType=dataset&commenterId=a0000000-0000-0000-0000-000000000002"
      assertEquals(200, code("POST", s"/api/comment/mention?userID=a0000000-0000-0000-0000-000000000001&$query"))
      val sent = mail.getReceivedMessages.head
      assertEquals("admin@example.com", sent.getAllRecipients.head.toString)
      assertTrue(GreenMailUtil.getBody(sent).contains("dataset Soil"))
      // An unknown userID is 404. A userID without the other parameters is 400.
      assertEquals(404, code("POST", s"/api/comment/mention?userID=nobody&$query"))
      assertEquals(400, code("POST", "/api/comment/mention?userID=a0000000-0000-0000-0000-000000000001"))
    } finally mail.stop()
  }
}
