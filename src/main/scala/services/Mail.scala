/*
 * Sends one plain-text email per call, reading host, port and sender from configuration each time.
 */
package services

import org.apache.commons.mail.SimpleEmail
import play.api.Play.current

/** Sends mail through the SMTP server named in the settings. */
object Mail {
  def send(to: String, subject: String, text: String): Unit = {
    val conf = current.configuration
    val mail = new SimpleEmail()
    // Falls back to localhost port 25 when these are unset, and a failed send throws.
    mail.setHostName(conf.getString("smtp.host").getOrElse("localhost"))
    mail.setSmtpPort(conf.getInt("smtp.port").getOrElse(25))
    mail.setFrom(conf.getString("smtp.from").getOrElse("api@localhost"))
    mail.addTo(to)
    mail.setSubject(subject)
    mail.setMsg(text)
    mail.send()
  }
}
