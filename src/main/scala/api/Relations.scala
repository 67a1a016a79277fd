/*
 * Stores typed links between two nodes read from the body, and finds target ids by source node and
 * target type.
 */
package api

import play.api.libs.json._
import play.api.mvc._
import models._
import services.Store

class Relations extends Controller {
  def add() = Authenticated { implicit request =>
    def node(name: String) = (body \ name).asOpt[Node].getOrElse(fail(BadRequest, s"missing $name"))
    Ok(Json.obj("id" -> Store.relations.save(Relation(UUID(), node("source"), node("target"))).id))
  }

  def list() = Authenticated { Ok(Json.toJson(Store.relations.all)) }

  def get(id: UUID) = Authenticated { Ok(Json.toJson(found(Store.relations.get(id), "relation"))) }

  def delete(id: UUID) = Authenticated {
    // An unknown id fails through found rather than answering success.
    found(Store.relations.remove(id), "relation")
    success
  }

  def findTargets(sourceId: String, sourceType: String, targetType: String) = Authenticated {
    // The source must match both id and type; targets of other types are skipped.
    Ok(Json.toJson(Store.relations.all.filter(r => r.source == Node(sourceId, sourceType) &&
      r.target.resourceType == targetType).map(_.target.id)))
  }
}
