/*
 * Adds a project name to the signed-in user's projects, ignoring repeats, and answers the saved
 * list.
 */
package api

import play.api.libs.json.Json
import play.api.mvc._
import services.Store

class Projects extends Controller {
  def addproject(project: String) = Authenticated { implicit request =>
    val user = request.user
    val saved = Store.users.save(user.copy(projects = (user.projects :+ project).distinct))
    Ok(Json.obj("projects" -> saved.projects))
  }
}
