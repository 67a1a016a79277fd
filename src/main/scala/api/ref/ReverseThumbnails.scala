/*
 * Builds handler references for the thumbnail actions of api.Thumbnails. Each method resolves the
 * controller through the running application's global settings, falling back to DefaultGlobal, and
 * attaches HandlerDef metadata with the verb and path pattern.
 */
import unnamed.Routes
import Routes.{ prefix => _prefix }
import unnamed.HandlerDef

package api.ref {
  class ReverseThumbnails {

  
    /**
     * removeThumbnail and get share the same id segment rule. The DELETE targets
     * api/thumbnails/{id}, while the GET adds /blob, so the verb and the trailing segment tell
     * them apart.
     */
    def removeThumbnail(id:models.UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).removeThumbnail(id), HandlerDef(this, "api.Thumbnails", "removeThumbnail", Seq(classOf[models.UUID]), "DELETE", """""", _prefix + """api/thumbnails/$id<[^/]+>""")
    )
  
    def get(id:models.UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).get(id), HandlerDef(this, "api.Thumbnails", "get", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/thumbnails/$id<[^/]+>/blob""")
    )
  
    /**
     * list and uploadThumbnail take no arguments, hence the empty parameter-type Seq. The upload
     * posts to api/fileThumbnail rather than under api/thumbnails.
     */
    def list(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).list(), HandlerDef(this, "api.Thumbnails", "list", Seq(), "GET", """""", _prefix + """api/thumbnails""")
    )
  
    def uploadThumbnail(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).uploadThumbnail(), HandlerDef(this, "api.Thumbnails", "uploadThumbnail", Seq(), "POST", """ ----------------------------------------------------------------------
 THUMBNAILS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/fileThumbnail""")
    )
  
  }

}
