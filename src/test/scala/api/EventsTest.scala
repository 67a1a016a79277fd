/*
 * Checks that posting a JSON object to /sendEmail mails its body to the admin through a local
 * GreenMail SMTP server, and that a non-object body gets 400.
 */
package api

import com.icegreen.greenmail.util.{GreenMail, GreenMailUtil, ServerSetupTest}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import Api._

class EventsTest {
  @Test def exceptionReportsAreMailedToEveryAdmin(): Unit = {
    val mail = new GreenMail(ServerSetupTest.SMTP)
    mail.start()
    // Stopping in finally frees the SMTP port even when an assertion fails.
    try {
      assertEquals(200, code("POST", "/sendEmail", Json.obj("message" -> "disk full")))
      assertEquals(Seq("admin@example.com"), mail.getReceivedMessages.toSeq.map(_.getAllRecipients.head.toString))
      assertTrue(GreenMailUtil.getBody(mail.getReceivedMessages.head).contains("disk full"))
      // A JSON string is not an object, so body answers 400.
      assertEquals(400, code("POST", "/sendEmail", JsString("disk full")))
    } finally mail.stop()
  }
}
