/*
 * Wraps the api.Events sendExceptionEmail action in a HandlerRef that also records the route: a
 * POST with no parameters at the routes prefix plus sendEmail.
 */
import play.api.{ DefaultGlobal, Play }
import play.api.mvc.HandlerRef
import unnamed.HandlerDef
import unnamed.Routes
import Routes.{ prefix => _prefix }

package api.ref {

  // Handler references for the api.Events routes
  class ReverseEvents {

    /**
     * When no application is running, the controller is looked up through DefaultGlobal.
     */
    def sendExceptionEmail(): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Events]).sendExceptionEmail(), HandlerDef(this, "api.Events", "sendExceptionEmail", Seq(), "POST", """""", _prefix + """sendEmail"""))

  }

}
