/*
 * Keeps one feature vector per file in Store.features and answers nearest-neighbour queries over
 * them by Euclidean distance.
 */
package api

import play.api.libs.json._
import play.api.mvc._
import models._
import services._

class Indexes extends Controller {
  private def vector(implicit request: Request[AnyContent]) =
    (body \ "features").asOpt[Seq[Double]].filter(_.nonEmpty).getOrElse(fail(BadRequest, "missing features"))

  /** Keeps the feature vector of a file. */
  def index() = Authenticated { implicit request =>
    val file = found(Store.files.get(UUID(field("file_id"))), "file")
    // Indexing a file again replaces its vector.
    Store.features(file.id) = vector
    Ok(Json.obj("indexed" -> file.id, "size" -> Store.features.size))
  }

  /** The indexed files nearest to the vector by Euclidean distance. */
  def features() = Authenticated { implicit request =>
    val query = vector
    val nearest = Store.features.toList.map { case (id, v) =>
      // zipAll pads the shorter vector with zeros, so lengths may differ: query (1, 2) against a
      // stored (1) gives distance 2. Results are ascending, with limit defaulting to 10.
      id -> math.sqrt(query.zipAll(v, 0.0, 0.0).map { case (a, b) => (a - b) * (a - b) }.sum)
    }.sortBy(_._2).take((body \ "limit").asOpt[Int].getOrElse(10))
    Ok(Json.toJson(nearest.map { case (id, distance) =>
      Json.obj("file_id" -> id, "filename" -> Store.files.get(id).map(_.filename), "distance" -> distance)
    }))
  }
}
