/*
 * Lists the seeded vocabulary terms, or returns one as JSON, answering 404 for an unknown id.
 */
package api

import play.api.libs.json._
import play.api.mvc._
import models._
import services.Store

class VocabularyTerms extends Controller {
  def list() = Authenticated { Ok(Json.toJson(Store.vocabTerms.all)) }

  def get(id: UUID) = Authenticated { Ok(Json.toJson(found(Store.vocabTerms.get(id), "vocabulary term"))) }
}
