/*
 * Gives one handler reference for each api.Selected action. Each method gets the controller from
 * the running application's global settings, or from DefaultGlobal when there is none. It calls
 * the action to get its handler and wraps that handler with a HandlerDef. The HandlerDef records
 * the controller name, method name, parameter classes, HTTP verb and path, with the path built on
 * Routes.prefix.
 */
import play.api.{ DefaultGlobal, Play }
import play.api.mvc.HandlerRef
import unnamed.HandlerDef
import unnamed.Routes
import Routes.{ prefix => _prefix }

package api.ref {

  // Handler references for the api.Selected routes
  class ReverseSelected {

    def clearAll(): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Selected]).clearAll(), HandlerDef(this, "api.Selected", "clearAll", Seq(), "POST", """""", _prefix + """api/selected/clear"""))

    /**
     * This shares api/selected/files with deleteAll; only the verb, GET here and DELETE there,
     * separates the two routes.
     */
    def downloadAll(): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Selected]).downloadAll(), HandlerDef(this, "api.Selected", "downloadAll", Seq(), "GET", """""", _prefix + """api/selected/files"""))

    def remove(): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Selected]).remove(), HandlerDef(this, "api.Selected", "remove", Seq(), "POST", """""", _prefix + """api/selected/remove"""))

    def deleteAll(): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Selected]).deleteAll(), HandlerDef(this, "api.Selected", "deleteAll", Seq(), "DELETE", """""", _prefix + """api/selected/files"""))

    /**
     * The add and get methods share the api/selected path and differ only in verb, POST against
     * GET.
     */
    def add(): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Selected]).add(), HandlerDef(this, "api.Selected", "add", Seq(), "POST", """""", _prefix + """api/selected"""))

    def get(): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Selected]).get(), HandlerDef(this, "api.Selected", "get", Seq(), "GET", """""", _prefix + """api/selected"""))

    /**
     * The tags list goes straight to the action. Erasure means the recorded parameter class is
     * plain List, with no element type.
     */
    def tagAll(tags:List[String]): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Selected]).tagAll(tags), HandlerDef(this, "api.Selected", "tagAll", Seq(classOf[List[String]]), "POST", """""", _prefix + """api/selected/tag"""))

  }

}
