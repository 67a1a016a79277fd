/*
 * Answers, without Authenticated, with the configured version plus record counts, search index
 * size and pending extractions.
 */
package api

import play.api.Play.current
import play.api.libs.json.Json
import play.api.mvc._
import services._

/** What the server holds and runs; open to all. */
class Status extends Controller {
  /**
   * Empty string when application.version is unset, so the JSON field is always present.
   */
  private def appVersion = current.configuration.getString("application.version").getOrElse("")

  /**
   * Each count lists a whole table.
   */
  def status() = Action {
    Ok(Json.obj("version" -> appVersion,
      "counts" -> Json.obj("users" -> Store.users.all.size, "spaces" -> Store.spaces.all.size,
        "datasets" -> Store.datasets.all.size, "collections" -> Store.collections.all.size,
        "files" -> Store.files.all.size),
      "search" -> Json.obj("documents" -> SearchIndex.size),
      "extractions" -> Json.obj("pending" -> Extraction.pendingCount)))
  }

  def version() = Action { Ok(Json.obj("version" -> appVersion)) }
}
