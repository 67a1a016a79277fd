/*
 * Matches each request against a fixed table of verb and path segments and hands it to a handler
 * reference, reading query parameters through a small typed wrapper. The path is stripped of the
 * prefix, split on slashes and matched case by case in order, so every literal segment must be
 * listed before any pattern that binds the same position to a variable. A path outside the prefix
 * or with no match yields None, leaving the request unhandled here. A missing or malformed
 * required parameter becomes a 400 JSON error instead.
 */
package unnamed

import java.util.zip.Deflater.DEFAULT_COMPRESSION
import scala.util.Try
import play.api.mvc._
import api.ref._
import models.UUID

/** Routes each request to the handler reference of its verb and path; literal paths come before ids. */
object Routes extends play.core.Router.Routes {
  /**
   * Mutable prefix, "/" until setPrefix is called; routes reads it on each request.
   */
  private var path = "/"
  def setPrefix(prefix: String): Unit = path = prefix
  def prefix = path
  /**
   * No route documentation is published.
   */
  def documentation = Nil

  /**
   * Handler reference builders that ref calls to name the target action.
   */
  private val collections = new ReverseCollections
  private val comments = new ReverseComments
  private val datasets = new ReverseDatasets
  private val events = new ReverseEvents
  private val indexes = new ReverseIndexes
  private val projects = new ReverseProjects
  private val relations = new ReverseRelations
  private val selected = new ReverseSelected
  private val status = new ReverseStatus
  private val threeDTexture = new ReverseThreeDTexture
  private val thumbnails = new ReverseThumbnails
  private val vocabularyTerms = new ReverseVocabularyTerms
  private val zoomIt = new ReverseZoomIt

  /** A required query parameter that is missing, or one that is not of its type. */
  private case class BadParam(name: String) extends Exception

  /**
   * Typed reading of the query string. Every getter except list looks only at the first value of a
   * name.
   */
  private class Query(params: Map[String, Seq[String]]) {
    def opt(name: String) = params.get(name).flatMap(_.headOption)
    /**
     * Throws BadParam, which routes turns into a 400 instead of choosing a handler.
     */
    def req(name: String) = opt(name).getOrElse(throw BadParam(name))
    /**
     * Parses the first value as an Int; it serves required numbers like newPos and backs int.
     */
    def num(name: String) = Try(req(name).toInt).getOrElse(throw BadParam(name))
    /**
     * The default applies only when the name is absent. With no limit parameter the callers get
     * 12, limit=5 gives 5, and limit= or limit=x gives a 400, not 12.
     */
    def int(name: String, default: Int) = if (opt(name).isEmpty) default else num(name)
    /**
     * Accepts true or false in any letter case; exact=yes is a 400, not the default.
     */
    def bool(name: String, default: Boolean) = opt(name).fold(default)(v => Try(v.toBoolean).getOrElse(throw BadParam(name)))
    /**
     * Every value of a repeated name, in order: tags=a&tags=b gives List(a, b), and an absent name
     * gives an empty list.
     */
    def list(name: String) = params.getOrElse(name, Nil).toList
  }

  /**
   * Function.unlift turns this Option function into the partial function the router needs, so None
   * means the request is not handled here.
   */
  def routes = Function.unlift { request: RequestHeader =>
    // With prefix "/", "/api/datasets/" becomes "api/datasets/" and splits to List(api, datasets),
    // since Java's split drops trailing empty strings. Option wraps the null of an unmatched path
    // into None. Only BadParam is caught; it becomes a 400 action.
    if (!request.path.startsWith(prefix)) None
    else try Option(ref(request.method, request.path.drop(prefix.length).split("/").toList, new Query(request.queryString)))
      .map(_.handler)
    catch { case BadParam(name) => Some(Action(api.error(Results.BadRequest, s"missing or malformed parameter $name"))) }
  }

  /**
   * Order matters: (GET, api/datasets/listTrash) must come before (GET, api/datasets/<id>), or
   * listTrash would be bound as an id. Query parameters are read while the route is chosen, so a
   * bad one fails before any handler runs.
   */
  private def ref(verb: String, path: List[String], q: Query): HandlerRef[_] = (verb, path) match {
    // The only route outside /api.
    case ("POST", List("sendEmail")) => events.sendExceptionEmail()
    case ("POST", List("api", "collections")) => collections.createCollection()
    case ("GET", List("api", "collections")) =>
      // Listing routes share the same defaults: no title or date filter, limit 12, and a substring
      // rather than exact title match.
      collections.list(q.opt("title"), q.opt("date"), q.int("limit", 12), q.bool("exact", false))
    case ("GET", List("api", "datasets")) =>
      datasets.list(q.opt("title"), q.opt("date"), q.int("limit", 12), q.bool("exact", false))
    case ("POST", List("api", "dumpDatasetGroupings")) => datasets.dumpDatasetGroupings()
    case ("POST", List("api", "datasets")) => datasets.createDataset()
    case ("POST", List("api", "dumpDatasetsMd")) => datasets.dumpDatasetsMetadata()
    case ("POST", List("api", "indexes")) => indexes.index()
    case ("POST", List("api", "relations")) => relations.add()
    case ("GET", List("api", "relations")) => relations.list()
    case ("POST", List("api", "selected")) => selected.add()
    case ("GET", List("api", "selected")) => selected.get()
    case ("GET", List("api", "status")) => status.status()
    case ("GET", List("api", "version")) => status.version()
    case ("POST", List("api", "3dTextures")) => threeDTexture.uploadTexture()
    case ("GET", List("api", "thumbnails")) => thumbnails.list()
    case ("POST", List("api", "fileThumbnail")) => thumbnails.uploadThumbnail()
    case ("POST", List("api", "tiles")) => zoomIt.uploadTile()
    case ("GET", List("api", "collections", "possibleParents")) =>
      // currentCollectionId is required, so a request without it is a 400.
      collections.listPossibleParents(q.req("currentCollectionId"), q.opt("title"), q.opt("date"), q.int("limit", 12), q.bool("exact", false))
    case ("POST", List("api", "collections", "newCollectionWithParent")) => collections.createCollectionWithParent()
    case ("GET", List("api", "collections", "listTrash")) => collections.listCollectionsInTrash(q.int("limit", 12))
    case ("DELETE", List("api", "collections", "clearOldCollectionsTrash")) =>
      collections.clearOldCollectionsTrash(q.int("days", 30))
    case ("GET", List("api", "collections", "allCollections")) =>
      collections.getAllCollections(q.int("limit", 12), q.bool("showAll", false))
    case ("GET", List("api", "collections", "topLevelCollections")) => collections.getTopLevelCollections()
    case ("GET", List("api", "collections", "canEdit")) =>
      collections.listCanEdit(q.opt("title"), q.opt("date"), q.int("limit", 12), q.bool("exact", false))
    case ("GET", List("api", "collections", "rootCollections")) => collections.getRootCollections()
    case ("DELETE", List("api", "collections", "emptyTrash")) => collections.emptyTrash()
    case ("POST", List("api", "comment", "mention")) =>
      // All five parameters are required, and the ids are wrapped without format checks, so any
      // string becomes a UUID.
      comments.mentionInComment(UUID(q.req("userID")), UUID(q.req("resourceID")), q.req("resourceName"), q.req("resourceType"), UUID(q.req("commenterId")))
    case ("GET", List("api", "datasets", "listTrash")) => datasets.listDatasetsInTrash(q.int("limit", 12))
    case ("POST", List("api", "datasets", "searchmetadata")) => datasets.searchDatasetsGeneralMetadata()
    // A GET whose file id comes from the query, not the path.
    case ("GET", List("api", "datasets", "moveFileToDataset")) =>
      datasets.listMoveFileToDataset(UUID(q.req("file_id")), q.opt("title"), q.int("limit", 12), q.bool("exact", false))
    case ("POST", List("api", "datasets", "attachmultiple")) => datasets.attachMultipleFiles()
    case ("POST", List("api", "datasets", "searchusermetadata")) => datasets.searchDatasetsUserMetadata()
    case ("GET", List("api", "datasets", "canEdit")) =>
      datasets.listCanEdit(q.opt("title"), q.opt("date"), q.int("limit", 12), q.bool("exact", false))
    case ("POST", List("api", "datasets", "createempty")) => datasets.createEmptyDataset()
    case ("DELETE", List("api", "datasets", "emptyTrash")) => datasets.emptyTrash()
    case ("DELETE", List("api", "datasets", "clearOldDatasetsTrash")) =>
      datasets.clearOldDatasetsTrash(q.int("days", 30))
    case ("POST", List("api", "indexes", "features")) => indexes.features()
    // The project name comes from the query, and a missing one is a 400.
    case ("POST", List("api", "projects", "addproject")) => projects.addproject(q.req("project"))
    case ("GET", List("api", "relations", "search")) =>
      // The source id stays a string, matching Node's string ids.
      relations.findTargets(q.req("sourceId"), q.req("sourceType"), q.req("targetType"))
    case ("POST", List("api", "selected", "clear")) => selected.clearAll()
    // GET and DELETE on this same path choose between downloading and deleting the selection.
    case ("GET", List("api", "selected", "files")) => selected.downloadAll()
    case ("POST", List("api", "selected", "remove")) => selected.remove()
    case ("DELETE", List("api", "selected", "files")) => selected.deleteAll()
    case ("POST", List("api", "selected", "tag")) => selected.tagAll(q.list("tags"))
    case ("GET", List("api", "vocabterms", "list")) => vocabularyTerms.list()
    // From here on, routes bind a path segment to a variable, so they sit after all fixed paths of
    // equal length.
    case ("PUT", List("api", "collections", "restore", collectionId)) =>
      collections.restoreCollection(UUID(collectionId))
    case ("GET", List("api", "collections", "datasetPossibleParents", ds_id)) =>
      collections.addDatasetToCollectionOptions(UUID(ds_id), q.opt("title"), q.opt("date"), q.int("limit", 12), q.bool("exact", false))
    case ("PUT", List("api", "datasets", "restore", id)) => datasets.restoreDataset(UUID(id))
    case ("GET", List("api", "datasets", "listOutsideCollection", coll_id)) =>
      datasets.listOutsideCollection(UUID(coll_id))
    // Matches any third segment not claimed above; GET api/collections/allCollections, for
    // example, never reaches here.
    case ("GET", List("api", "collections", coll_id)) => collections.getCollection(UUID(coll_id))
    case ("POST", List("api", "comment", id)) => comments.comment(UUID(id))
    // The same holds for datasets: GET api/datasets/canEdit is taken earlier, so no dataset can be
    // fetched by the id canEdit.
    case ("GET", List("api", "datasets", id)) => datasets.get(UUID(id))
    case ("DELETE", List("api", "datasets", id)) => datasets.deleteDataset(UUID(id))
    case ("DELETE", List("api", "relations", id)) => relations.delete(UUID(id))
    case ("GET", List("api", "relations", id)) => relations.get(UUID(id))
    case ("DELETE", List("api", "thumbnails", id)) => thumbnails.removeThumbnail(UUID(id))
    case ("GET", List("api", "vocabterms", id)) => vocabularyTerms.get(UUID(id))
    // Four-segment routes with a trailing literal: the variable sits in the third position, and
    // the verb plus the last segment pick the action.
    case ("GET", List("api", "collections", coll_id, "getParentCollections")) =>
      collections.getParentCollections(UUID(coll_id))
    case ("POST", List("api", "collections", coll_id, "reindex")) =>
      collections.reindex(UUID(coll_id), q.bool("recursive", true))
    case ("GET", List("api", "collections", coll_id, "getChildCollectionIds")) =>
      collections.getChildCollectionIds(UUID(coll_id))
    case ("PUT", List("api", "collections", coll_id, "title")) => collections.updateCollectionName(UUID(coll_id))
    case ("PUT", List("api", "collections", coll_id, "description")) =>
      collections.updateCollectionDescription(UUID(coll_id))
    case ("GET", List("api", "collections", coll_id, "getChildCollections")) =>
      collections.getChildCollections(UUID(coll_id))
    case ("POST", List("api", "collections", coll_id, "remove")) => collections.removeCollection(UUID(coll_id))
    case ("GET", List("api", "collections", id, "download")) =>
      // An absent compression falls back to the JDK's default deflate level.
      collections.download(UUID(id), q.int("compression", DEFAULT_COMPRESSION))
    case ("GET", List("api", "collections", coll_id, "getParentCollectionIds")) =>
      collections.getParentCollectionIds(UUID(coll_id))
    case ("POST", List("api", "collections", id, "unfollow")) => collections.unfollow(UUID(id))
    case ("POST", List("api", "collections", id, "follow")) => collections.follow(UUID(id))
    case ("POST", List("api", "comment", id, "editComment")) => comments.editComment(UUID(id))
    case ("DELETE", List("api", "comment", id, "removeComment")) => comments.removeComment(UUID(id))
    case ("POST", List("api", "datasets", id, "detachdelete")) => datasets.detachAndDeleteDataset(UUID(id))
    case ("GET", List("api", "datasets", id, "getPreviews")) => datasets.getPreviews(UUID(id))
    case ("POST", List("api", "datasets", id, "reindex")) => datasets.reindex(UUID(id), q.bool("recursive", true))
    case ("POST", List("api", "datasets", id, "removeTag")) => datasets.removeTag(UUID(id))
    case ("POST", List("api", "datasets", id, "license")) => datasets.updateLicense(UUID(id))
    // DELETE and GET on metadata.jsonld take an optional extractor; the dot is part of the literal
    // segment.
    case ("DELETE", List("api", "datasets", id, "metadata.jsonld")) =>
      datasets.removeMetadataJsonLD(UUID(id), q.opt("extractor"))
    case ("POST", List("api", "datasets", id, "addFileEvent")) =>
      datasets.addFileEvent(UUID(id), q.bool("inFolder", false), q.int("fileCount", 1))
    case ("GET", List("api", "datasets", id, "isBeingProcessed")) => datasets.isBeingProcessed(UUID(id))
    case ("GET", List("api", "datasets", id, "metadata")) => datasets.getMetadataDefinitions(UUID(id), q.opt("space"))
    case ("GET", List("api", "datasets", id, "listAllFiles")) =>
      datasets.datasetAllFilesList(UUID(id), q.int("max", -1))
    // Listed among the dataset routes though it matches a collections path, because the handler is
    // a datasets action.
    case ("GET", List("api", "collections", coll_id, "datasets")) => datasets.listInCollection(UUID(coll_id))
    case ("POST", List("api", "datasets", id, "creator")) => datasets.addCreator(UUID(id))
    case ("GET", List("api", "datasets", id, "users")) => datasets.users(UUID(id))
    case ("POST", List("api", "datasets", id, "metadata")) => datasets.addMetadata(UUID(id))
    case ("POST", List("api", "datasets", id, "files")) => datasets.uploadToDatasetFile(UUID(id))
    case ("GET", List("api", "datasets", id, "listFiles")) =>
      datasets.datasetFilesList(UUID(id), q.bool("count", false))
    case ("POST", List("api", "datasets", id, "tags")) => datasets.addTags(UUID(id))
    case ("POST", List("api", "datasets", id, "usermetadata")) => datasets.addUserMetadata(UUID(id))
    case ("GET", List("api", "datasets", id, "tags")) => datasets.getTags(UUID(id))
    case ("PUT", List("api", "datasets", id, "title")) => datasets.updateName(UUID(id))
    case ("POST", List("api", "datasets", id, "comment")) => datasets.comment(UUID(id))
    case ("POST", List("api", "datasets", id, "urls")) => datasets.uploadToDatasetJSON(UUID(id))
    case ("GET", List("api", "datasets", id, "download")) =>
      datasets.download(UUID(id), q.int("compression", DEFAULT_COMPRESSION), q.bool("tracking", true))
    case ("POST", List("api", "datasets", id, "metadata.jsonld")) => datasets.addMetadataJsonLD(UUID(id))
    // The new access value is a required query parameter under exactly this name, and without it
    // the error names that parameter.
    case ("PUT", List("api", "datasets", id, "access")) => datasets.updateAccess(UUID(id), q.req("aceess"))
    case ("GET", List("api", "datasets", id, "xmlmetadatajson")) => datasets.getXMLMetadataJSON(UUID(id))
    case ("PUT", List("api", "datasets", id, "description")) => datasets.updateDescription(UUID(id))
    case ("POST", List("api", "datasets", id, "editing")) => datasets.updateInformation(UUID(id))
    case ("POST", List("api", "datasets", id, "unfollow")) => datasets.unfollow(UUID(id))
    case ("GET", List("api", "datasets", id, "metadata.jsonld")) =>
      datasets.getMetadataJsonLD(UUID(id), q.opt("extractor"))
    case ("POST", List("api", "datasets", id, "follow")) => datasets.follow(UUID(id))
    case ("GET", List("api", "datasets", id, "technicalmetadatajson")) => datasets.getTechnicalMetadataJSON(UUID(id))
    case ("GET", List("api", "datasets", id, "usermetadatajson")) => datasets.getUserMetadataJSON(UUID(id))
    case ("GET", List("api", "thumbnails", id, "blob")) => thumbnails.get(UUID(id))
    // Five-segment routes end in two literals; newPos must be an integer, or the request is a 400.
    case ("PUT", List("api", "datasets", id, "creator", "reorder")) =>
      datasets.moveCreator(UUID(id), q.req("creator"), q.num("newPos"))
    case ("POST", List("api", "datasets", id, "tags", "remove")) => datasets.removeTags(UUID(id))
    case ("POST", List("api", "datasets", id, "tags", "remove_all")) => datasets.removeAllTags(UUID(id))
    case ("DELETE", List("api", "datasets", id, "creator", "remove")) =>
      datasets.removeCreator(UUID(id), q.req("creator"))
    // Routes with two path variables, both wrapped as UUIDs without checks.
    case ("GET", List("api", "collections", coll_id, "removeFromSpaceAllowed", space_id)) =>
      collections.removeFromSpaceAllowed(UUID(coll_id), UUID(space_id))
    case ("POST", List("api", "collections", coll_id, "addSubCollection", sub_coll_id)) =>
      collections.attachSubCollection(UUID(coll_id), UUID(sub_coll_id))
    case ("POST", List("api", "collections", coll_id, "removeSubCollection", sub_coll_id)) =>
      // ignoreNotFound comes from the query and is passed as the string false when absent, not as
      // a Boolean.
      collections.removeSubCollection(UUID(coll_id), UUID(sub_coll_id), q.opt("ignoreNotFound").getOrElse("false"))
    case ("POST", List("api", "collections", coll_id, "unsetRootFlag", spaceId)) =>
      collections.unsetRootSpace(UUID(coll_id), UUID(spaceId))
    case ("POST", List("api", "collections", c_id, "previews", p_id)) =>
      collections.attachPreview(UUID(c_id), UUID(p_id))
    case ("POST", List("api", "collections", coll_id, "rootFlag", spaceId)) =>
      collections.setRootSpace(UUID(coll_id), UUID(spaceId))
    case ("POST", List("api", "collections", coll_id, "datasets", ds_id)) =>
      collections.attachDataset(UUID(coll_id), UUID(ds_id))
    case ("POST", List("api", "datasets", ds_id, "files", file_id)) =>
      datasets.attachExistingFile(UUID(ds_id), UUID(file_id))
    case ("POST", List("api", "datasets", datasetId, "copyDatasetToSpace", spaceId)) =>
      datasets.copyDatasetToSpace(UUID(datasetId), UUID(spaceId))
    // Here ignoreNotFound is a path segment, so any text matches the route and is passed on as a
    // string.
    case ("POST", List("api", "collections", coll_id, "datasetsRemove", ds_id, ignoreNotFound)) =>
      collections.removeDataset(UUID(coll_id), UUID(ds_id), ignoreNotFound)
    case ("POST", List("api", "datasets", ds_id, "filesRemove", file_id, ignoreNotFound)) =>
      datasets.detachFile(UUID(ds_id), UUID(file_id), ignoreNotFound)
    // Three path ids in order: source dataset, target dataset, file.
    case ("POST", List("api", "datasets", datasetId, "moveBetweenDatasets", toDataset, fileId)) =>
      datasets.moveFileBetweenDatasets(UUID(datasetId), UUID(toDataset), UUID(fileId))
    // Unmatched requests give null, which routes turns into None.
    case _ => null
  }
}
