/*
 * Builds handler references for the comment actions of api.Comments. Each method looks up the
 * controller instance from the running application's global settings, or from DefaultGlobal when
 * no application is running. It then pairs the chosen action with a HandlerDef recording the
 * controller name, method name, parameter types, HTTP verb and path pattern. The methods share no
 * state and may be called in any order.
 */
import unnamed.Routes
import Routes.{ prefix => _prefix }
import unnamed.HandlerDef

package api.ref {
  class ReverseComments {

  
    /**
     * The $id<[^/]+> segment matches one or more characters other than a slash. With a prefix of
     * "/", a path like /api/comment/abc/editComment fits, but an id containing a slash does not.
     */
    def editComment(id:models.UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).editComment(id), HandlerDef(this, "api.Comments", "editComment", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/comment/$id<[^/]+>/editComment""")
    )
  
    def comment(id:models.UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).comment(id), HandlerDef(this, "api.Comments", "comment", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/comment/$id<[^/]+>""")
    )
  
    /**
     * None of the five arguments appears in the fixed path api/comment/mention. The banner text
     * passed as the HandlerDef comment is descriptive metadata only, not part of the route.
     */
    def mentionInComment(userID:models.UUID, resourceID:models.UUID, resourceName:String, resourceType:String, commenterId:models.UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).mentionInComment(userID, resourceID, resourceName, resourceType, commenterId), HandlerDef(this, "api.Comments", "mentionInComment", Seq(classOf[models.UUID], classOf[models.UUID], classOf[String], classOf[String], classOf[models.UUID]), "POST", """ ----------------------------------------------------------------------
 COMMENTS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/comment/mention""")
    )
  
    /**
     * This is the only action here registered under DELETE, and it uses the same id segment rule.
     */
    def removeComment(id:models.UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).removeComment(id), HandlerDef(this, "api.Comments", "removeComment", Seq(classOf[models.UUID]), "DELETE", """""", _prefix + """api/comment/$id<[^/]+>/removeComment""")
    )
  
  }

}
