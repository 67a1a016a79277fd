/*
 * Builds handler references for the relations endpoints, each pairing a call on the Relations
 * controller with route metadata: controller and method names, parameter classes, HTTP verb,
 * comment text and a path pattern joined to the imported route prefix. The class holds no state.
 */
import unnamed.Routes
import Routes.{prefix => _prefix}

package api.ref {

import api.Relations
import play.api.DefaultGlobal
import play.api.Play
import unnamed.HandlerDef

// Handler references that resolve the controller through the running application's global settings, or the default ones.
class ReverseRelations {

  
  /**
   * The $id<[^/]+> segment binds id to one or more characters up to the next slash; get uses the
   * same pattern, so only the DELETE verb tells the two apart.
   */
  def delete(id:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Relations]).delete(id), HandlerDef(this, "api.Relations", "delete", Seq(classOf[models.UUID]), "DELETE", """""", _prefix + """api/relations/$id<[^/]+>""")
  )
  
  def get(id:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Relations]).get(id), HandlerDef(this, "api.Relations", "get", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/relations/$id<[^/]+>""")
  )
  
  /**
   * All three strings are listed as parameter classes in call order, yet the path pattern has no
   * placeholder for them.
   */
  def findTargets(sourceId:String, sourceType:String, targetType:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Relations]).findTargets(sourceId, sourceType, targetType), HandlerDef(this, "api.Relations", "findTargets", Seq(classOf[String], classOf[String], classOf[String]), "GET", """""", _prefix + """api/relations/search""")
  )
  
  def add(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Relations]).add(), HandlerDef(this, "api.Relations", "add", Seq(), "POST", """""", _prefix + """api/relations""")
  )
  
  /**
   * Shares the api/relations path with add, told apart by GET versus POST; its metadata carries a
   * section banner as comment text.
   */
  def list(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Relations]).list(), HandlerDef(this, "api.Relations", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 RELATIONS API
 ----------------------------------------------------------------------""", _prefix + """api/relations""")
  )
  

  
}

}
