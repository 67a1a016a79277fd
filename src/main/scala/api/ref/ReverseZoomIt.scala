import unnamed.Routes
import Routes.{prefix => _prefix}

package api.ref {

import api.ZoomIt
import play.api.DefaultGlobal
import play.api.Play
import unnamed.HandlerDef

// Handler references that resolve the controller through the running application's global settings, or the default ones.
class ReverseZoomIt {

  
  /**
   * The multi-line banner is this route's comment text, kept with the handler definition. The
   * upload takes no arguments, so the type list is empty.
   */
  def uploadTile(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[ZoomIt]).uploadTile(), HandlerDef(this, "api.ZoomIt", "uploadTile", Seq(), "POST", """ ----------------------------------------------------------------------
 MISC./OTHER ENDPOINTS
 ----------------------------------------------------------------------""", _prefix + """api/tiles""")
  )

  
}

}
