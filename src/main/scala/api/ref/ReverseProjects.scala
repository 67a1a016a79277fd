import unnamed.Routes
import Routes.{prefix => _prefix}

package api.ref {

import api.Projects
import play.api.DefaultGlobal
import play.api.Play
import unnamed.HandlerDef

// Handler references that resolve the controller through the running application's global settings, or the default ones.
class ReverseProjects {

  
  /**
   * The path is appended to the router prefix with no separator added, so any slash must come from
   * the prefix.
   */
  def addproject(project:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Projects]).addproject(project), HandlerDef(this, "api.Projects", "addproject", Seq(classOf[String]), "POST", """""", _prefix + """api/projects/addproject""")
  )

  
}

}
