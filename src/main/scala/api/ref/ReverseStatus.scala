/*
 * Builds handler references for two parameterless GET endpoints on the Status controller, each
 * joining the imported route prefix to its path and recording an empty parameter class list.
 */
import unnamed.Routes
import Routes.{prefix => _prefix}

package api.ref {

import api.Status
import play.api.DefaultGlobal
import play.api.Play
import unnamed.HandlerDef

// Handler references that resolve the controller through the running application's global settings, or the default ones.
class ReverseStatus {

  
  def status(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Status]).status(), HandlerDef(this, "api.Status", "status", Seq(), "GET", """""", _prefix + """api/status""")
  )

  
  /**
   * Unlike status, the metadata here carries a multi-line section banner as its comment text
   * rather than an empty string.
   */
  def version(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Status]).version(), HandlerDef(this, "api.Status", "version", Seq(), "GET", """ ----------------------------------------------------------------------
 Clowder STATUS API
 ----------------------------------------------------------------------""", _prefix + """api/version""")
  )
  

  
}

}
