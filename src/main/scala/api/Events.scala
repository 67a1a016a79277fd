package api

import play.api.libs.json.Json
import play.api.mvc._
import services._

class Events extends Controller {
  /** Mails every admin the body that was sent. */
  def sendExceptionEmail() = Authenticated { implicit request =>
    val report = Json.prettyPrint(body)
    Store.users.all.filter(_.admin).foreach(admin => Mail.send(admin.email, "Exception report", report))
    success
  }
}
