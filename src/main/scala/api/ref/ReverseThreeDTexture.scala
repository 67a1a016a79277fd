import unnamed.Routes
import Routes.{prefix => _prefix}

package api.ref {

import api.ThreeDTexture
import play.api.DefaultGlobal
import play.api.Play
import unnamed.HandlerDef

// Handler references that resolve the controller through the running application's global settings, or the default ones.
class ReverseThreeDTexture {

  
  /**
   * The empty parameter type list mirrors the no-argument uploadTexture call; a new argument must
   * be added to both.
   */
  def uploadTexture(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[ThreeDTexture]).uploadTexture(), HandlerDef(this, "api.ThreeDTexture", "uploadTexture", Seq(), "POST", """""", _prefix + """api/3dTextures""")
  )

  
}

}
