/*
 * Builds, for each dataset API action, a reference that pairs the controller action itself with a
 * description of its route, for code that needs to call an action directly instead of going
 * through URL routing. Each method looks up the api.Datasets controller through the running
 * application's global settings, or through Play's DefaultGlobal when no application is running,
 * and calls the same-named action with the given arguments. It wraps that action in a HandlerRef
 * together with a HandlerDef naming the controller, method, parameter classes, HTTP verb, route
 * note and path pattern. The methods share no state: every call resolves the controller again and
 * builds a new pair, so they can be called in any order.
 */
import unnamed.Routes
import Routes.{prefix => _prefix}
import unnamed.HandlerDef

import models.UUID

package api.ref {

  /**
   * Holds one method per dataset route, named as the controller action it reaches. Every method
   * follows the same pattern: resolve the controller, call the action, and describe the route with
   * the path pattern joined onto the imported route prefix, so a prefix of "/" gives
   * "/api/datasets/..." patterns. A segment written as $name<[^/]+> matches one or more characters
   * other than a slash. Parameters that appear in the HandlerDef's class list but not in the path
   * are read from the query string under Play's routing rules.
   */
  class ReverseDatasets {

    /**
     * POST route with the dataset id as the only path segment before "detachdelete"; for id abc
     * the path is api/datasets/abc/detachdelete under the prefix.
     */
    def detachAndDeleteDataset(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).detachAndDeleteDataset(id), HandlerDef(this, "api.Datasets", "detachAndDeleteDataset", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/detachdelete""")
    )

    /**
     * GET route for the trash listing, with limit taken from the query string because the path has
     * no placeholder for it.
     */
    def listDatasetsInTrash(limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listDatasetsInTrash(limit), HandlerDef(this, "api.Datasets", "listDatasetsInTrash", Seq(classOf[Int]), "GET", """""", _prefix + """api/datasets/listTrash""")
    )

    /**
     * GET route whose path embeds the dataset id, so an id containing a slash cannot match the
     * [^/]+ segment.
     */
    def getPreviews(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getPreviews(id), HandlerDef(this, "api.Datasets", "getPreviews", Seq(classOf[UUID]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/getPreviews""")
    )

    /**
     * POST route: the id comes from the path and the recursive flag from the query string, and the
     * HandlerDef records both as UUID and Boolean classes in call order.
     */
    def reindex(id:UUID, recursive:Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).reindex(id, recursive), HandlerDef(this, "api.Datasets", "reindex", Seq(classOf[UUID], classOf[Boolean]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/reindex""")
    )

    /**
     * POST route with no arguments, so its HandlerDef records an empty parameter class list and a
     * fixed path with no placeholders.
     */
    def searchDatasetsGeneralMetadata(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).searchDatasetsGeneralMetadata(), HandlerDef(this, "api.Datasets", "searchDatasetsGeneralMetadata", Seq(), "POST", """""", _prefix + """api/datasets/searchmetadata""")
    )

    /**
     * POST route for a single dataset; which tag to remove is not part of the path or arguments,
     * so it must come from the request itself.
     */
    def removeTag(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeTag(id), HandlerDef(this, "api.Datasets", "removeTag", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/removeTag""")
    )

    /**
     * POST route for a dataset's license; like removeTag, the route carries only the id, and the
     * new values reach the action through the request.
     */
    def updateLicense(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateLicense(id), HandlerDef(this, "api.Datasets", "updateLicense", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/license""")
    )

    /**
     * GET route with no path placeholders, so file_id, title, limit and exact all come from the
     * query string. classOf[Option[String]] records only the erased Option class, so the String
     * inside is not visible in the HandlerDef.
     */
    def listMoveFileToDataset(file_id:UUID, title:Option[String], limit:Int, exact:Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listMoveFileToDataset(file_id, title, limit, exact), HandlerDef(this, "api.Datasets", "listMoveFileToDataset", Seq(classOf[UUID], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """""", _prefix + """api/datasets/moveFileToDataset""")
    )

    /**
     * POST route with two path placeholders, dataset first and file second; a call with ds_id d1
     * and file_id f1 matches api/datasets/d1/files/f1, and swapping the arguments would address a
     * different pair.
     */
    def attachExistingFile(ds_id:UUID, file_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).attachExistingFile(ds_id, file_id), HandlerDef(this, "api.Datasets", "attachExistingFile", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/datasets/$ds_id<[^/]+>/files/$file_id<[^/]+>""")
    )

    /**
     * DELETE route sharing the metadata.jsonld path with getMetadataJsonLD and addMetadataJsonLD,
     * which differ only in verb; extractor is an optional query parameter that the action receives
     * as None when it is absent.
     */
    def removeMetadataJsonLD(id:UUID, extractor:Option[String]): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeMetadataJsonLD(id, extractor), HandlerDef(this, "api.Datasets", "removeMetadataJsonLD", Seq(classOf[UUID], classOf[Option[String]]), "DELETE", """""", _prefix + """api/datasets/$id<[^/]+>/metadata.jsonld""")
    )

    /**
     * POST route where ignoreNotFound is a path segment typed as String, not Boolean, so whatever
     * text fills that segment reaches the action unchanged; for example
     * api/datasets/d1/filesRemove/f1/true passes the string "true".
     */
    def detachFile(ds_id:UUID, file_id:UUID, ignoreNotFound:String): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).detachFile(ds_id, file_id, ignoreNotFound), HandlerDef(this, "api.Datasets", "detachFile", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """""", _prefix + """api/datasets/$ds_id<[^/]+>/filesRemove/$file_id<[^/]+>/$ignoreNotFound<[^/]+>""")
    )

    /**
     * POST route with the id in the path while inFolder and fileCount come from the query string;
     * the parameter classes are recorded in the same order as the action's arguments.
     */
    def addFileEvent(id:UUID, inFolder:Boolean, fileCount:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addFileEvent(id, inFolder, fileCount), HandlerDef(this, "api.Datasets", "addFileEvent", Seq(classOf[UUID], classOf[Boolean], classOf[Int]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/addFileEvent""")
    )

    /**
     * POST route without arguments; the files and dataset to attach are not in the path, so they
     * must come from the request.
     */
    def attachMultipleFiles(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).attachMultipleFiles(), HandlerDef(this, "api.Datasets", "attachMultipleFiles", Seq(), "POST", """""", _prefix + """api/datasets/attachmultiple""")
    )

    /**
     * PUT route where only the id is in the path; creator and newPos are query parameters, so one
     * path serves every reorder request for a dataset.
     */
    def moveCreator(id:UUID, creator:String, newPos:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).moveCreator(id, creator, newPos), HandlerDef(this, "api.Datasets", "moveCreator", Seq(classOf[UUID], classOf[String], classOf[Int]), "PUT", """""", _prefix + """api/datasets/$id<[^/]+>/creator/reorder""")
    )

    /**
     * GET route on the bare api/datasets path, shared with createDataset, which uses POST. The
     * HandlerDef note holds the banner text attached to this route rather than an empty string.
     * Both Option parameters are recorded as the erased Option class.
     */
    def list(title:Option[String], date:Option[String], limit:Int, exact:Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).list(title, date, limit, exact), HandlerDef(this, "api.Datasets", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """ ----------------------------------------------------------------------
 DATASETS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/datasets""")
    )

    /**
     * POST route outside the api/datasets path, with no arguments and a fixed path under api/.
     */
    def dumpDatasetGroupings(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).dumpDatasetGroupings(), HandlerDef(this, "api.Datasets", "dumpDatasetGroupings", Seq(), "POST", """""", _prefix + """api/dumpDatasetGroupings""")
    )

    /**
     * GET route with the id as the only argument, taken from the path segment before
     * isBeingProcessed.
     */
    def isBeingProcessed(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).isBeingProcessed(id), HandlerDef(this, "api.Datasets", "isBeingProcessed", Seq(classOf[UUID]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/isBeingProcessed""")
    )

    /**
     * GET route on the metadata path, shared with addMetadata, which uses POST; space is an
     * optional query parameter passed as None when absent.
     */
    def getMetadataDefinitions(id:UUID, space:Option[String]): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getMetadataDefinitions(id, space), HandlerDef(this, "api.Datasets", "getMetadataDefinitions", Seq(classOf[UUID], classOf[Option[String]]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/metadata""")
    )

    /**
     * GET route where max is a query parameter, unlike the id, which is a path segment; compare
     * datasetFilesList, which takes a Boolean count instead.
     */
    def datasetAllFilesList(id:UUID, max:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).datasetAllFilesList(id, max), HandlerDef(this, "api.Datasets", "datasetAllFilesList", Seq(classOf[UUID], classOf[Int]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/listAllFiles""")
    )

    /**
     * GET route rooted at api/collections rather than api/datasets, with the collection id as the
     * placeholder and the controller still api.Datasets.
     */
    def listInCollection(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listInCollection(coll_id), HandlerDef(this, "api.Datasets", "listInCollection", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/datasets""")
    )

    /**
     * POST route on the creator path; removeCreator and moveCreator use sub-paths of it with other
     * verbs.
     */
    def addCreator(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addCreator(id), HandlerDef(this, "api.Datasets", "addCreator", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/creator""")
    )

    /**
     * PUT route where the id follows a literal restore segment, so its pattern begins
     * api/datasets/restore/ and not api/datasets/ followed by the id.
     */
    def restoreDataset(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).restoreDataset(id), HandlerDef(this, "api.Datasets", "restoreDataset", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/datasets/restore/$id<[^/]+>""")
    )

    /**
     * POST route with three placeholders in the order source dataset, target dataset, file; for
     * arguments a, b, f the path is api/datasets/a/moveBetweenDatasets/b/f.
     */
    def moveFileBetweenDatasets(datasetId:UUID, toDataset:UUID, fileId:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).moveFileBetweenDatasets(datasetId, toDataset, fileId), HandlerDef(this, "api.Datasets", "moveFileBetweenDatasets", Seq(classOf[UUID], classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/datasets/$datasetId<[^/]+>/moveBetweenDatasets/$toDataset<[^/]+>/$fileId<[^/]+>""")
    )

    /**
     * GET route keyed only by the dataset id in the path.
     */
    def users(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).users(id), HandlerDef(this, "api.Datasets", "users", Seq(classOf[UUID]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/users""")
    )

    /**
     * POST route whose HandlerDef note carries the text attached to this route in place of the
     * empty string most routes have; the path is the tags path plus a remove segment.
     */
    def removeTags(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeTags(id), HandlerDef(this, "api.Datasets", "removeTags", Seq(classOf[UUID]), "POST", """ deprecrated use DELETE""", _prefix + """api/datasets/$id<[^/]+>/tags/remove""")
    )

    /**
     * POST route sharing the metadata path with the GET handled by getMetadataDefinitions; the
     * verb decides which action runs.
     */
    def addMetadata(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addMetadata(id), HandlerDef(this, "api.Datasets", "addMetadata", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/metadata""")
    )

    /**
     * POST route on the files sub-path; attachExistingFile extends the same prefix with a file id
     * segment.
     */
    def uploadToDatasetFile(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).uploadToDatasetFile(id), HandlerDef(this, "api.Datasets", "uploadToDatasetFile", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/files""")
    )

    /**
     * POST route on tags/remove_all; being a longer literal path, it does not share a pattern with
     * removeTags.
     */
    def removeAllTags(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeAllTags(id), HandlerDef(this, "api.Datasets", "removeAllTags", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/tags/remove_all""")
    )

    /**
     * POST route with dataset id then space id as path segments, passed to the action in that
     * order.
     */
    def copyDatasetToSpace(datasetId:UUID, spaceId:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).copyDatasetToSpace(datasetId, spaceId), HandlerDef(this, "api.Datasets", "copyDatasetToSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/datasets/$datasetId<[^/]+>/copyDatasetToSpace/$spaceId<[^/]+>""")
    )

    /**
     * GET route where count is a Boolean query parameter and the id is a path segment.
     */
    def datasetFilesList(id:UUID, count:Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).datasetFilesList(id, count), HandlerDef(this, "api.Datasets", "datasetFilesList", Seq(classOf[UUID], classOf[Boolean]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/listFiles""")
    )

    /**
     * GET route on the shortest per-dataset path, api/datasets/ followed by the id, which
     * deleteDataset shares with DELETE.
     */
    def get(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).get(id), HandlerDef(this, "api.Datasets", "get", Seq(classOf[UUID]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>""")
    )

    /**
     * POST route on the bare api/datasets path, with no arguments; it pairs with list, which uses
     * GET on the same path.
     */
    def createDataset(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).createDataset(), HandlerDef(this, "api.Datasets", "createDataset", Seq(), "POST", """""", _prefix + """api/datasets""")
    )

    /**
     * POST route with no arguments and a fixed path, a sibling of searchDatasetsGeneralMetadata.
     */
    def searchDatasetsUserMetadata(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).searchDatasetsUserMetadata(), HandlerDef(this, "api.Datasets", "searchDatasetsUserMetadata", Seq(), "POST", """""", _prefix + """api/datasets/searchusermetadata""")
    )

    /**
     * POST route on the tags path that getTags reads with GET.
     */
    def addTags(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addTags(id), HandlerDef(this, "api.Datasets", "addTags", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/tags""")
    )

    /**
     * DELETE route where creator comes from the query string, not the path, so the path itself
     * does not say which creator is removed.
     */
    def removeCreator(id:UUID, creator:String): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeCreator(id, creator), HandlerDef(this, "api.Datasets", "removeCreator", Seq(classOf[UUID], classOf[String]), "DELETE", """""", _prefix + """api/datasets/$id<[^/]+>/creator/remove""")
    )

    /**
     * POST route on the usermetadata sub-path; the GET counterpart is getUserMetadataJSON at
     * usermetadatajson.
     */
    def addUserMetadata(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addUserMetadata(id), HandlerDef(this, "api.Datasets", "addUserMetadata", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/usermetadata""")
    )

    /**
     * GET route taking the same four parameters, with the same classes, as list, all from the
     * query string under the literal canEdit path.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int, exact:Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listCanEdit(title, date, limit, exact), HandlerDef(this, "api.Datasets", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """""", _prefix + """api/datasets/canEdit""")
    )

    /**
     * POST route with no arguments on the literal createempty path.
     */
    def createEmptyDataset(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).createEmptyDataset(), HandlerDef(this, "api.Datasets", "createEmptyDataset", Seq(), "POST", """""", _prefix + """api/datasets/createempty""")
    )

    /**
     * GET route on the tags path, whose verb separates it from addTags.
     */
    def getTags(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getTags(id), HandlerDef(this, "api.Datasets", "getTags", Seq(classOf[UUID]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/tags""")
    )

    /**
     * PUT route on the title sub-path; like the other update routes, the new value is not among
     * the arguments.
     */
    def updateName(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateName(id), HandlerDef(this, "api.Datasets", "updateName", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/datasets/$id<[^/]+>/title""")
    )

    /**
     * POST route on the comment sub-path keyed by the dataset id.
     */
    def comment(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).comment(id), HandlerDef(this, "api.Datasets", "comment", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/comment""")
    )

    /**
     * POST route on the urls sub-path; its HandlerDef names uploadToDatasetJSON, so the action
     * name and the path segment differ.
     */
    def uploadToDatasetJSON(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).uploadToDatasetJSON(id), HandlerDef(this, "api.Datasets", "uploadToDatasetJSON", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/urls""")
    )

    /**
     * GET route where compression and tracking are query parameters, recorded as Int and Boolean
     * after the UUID.
     */
    def download(id:UUID, compression:Int, tracking: Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).download(id, compression, tracking), HandlerDef(this, "api.Datasets", "download", Seq(classOf[UUID], classOf[Int], classOf[Boolean]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/download""")
    )

    /**
     * POST route on metadata.jsonld; with getMetadataJsonLD and removeMetadataJsonLD, three
     * actions share this path and differ only by verb.
     */
    def addMetadataJsonLD(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addMetadataJsonLD(id), HandlerDef(this, "api.Datasets", "addMetadataJsonLD", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/metadata.jsonld""")
    )

    /**
     * PUT route where the access value, named aceess here, is a query parameter passed through as
     * a String.
     */
    def updateAccess(id:UUID, aceess:String): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateAccess(id, aceess), HandlerDef(this, "api.Datasets", "updateAccess", Seq(classOf[UUID], classOf[String]), "PUT", """""", _prefix + """api/datasets/$id<[^/]+>/access""")
    )

    /**
     * GET route on the xmlmetadatajson sub-path, keyed by the dataset id alone.
     */
    def getXMLMetadataJSON(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getXMLMetadataJSON(id), HandlerDef(this, "api.Datasets", "getXMLMetadataJSON", Seq(classOf[UUID]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/xmlmetadatajson""")
    )

    /**
     * PUT route on the description sub-path, keyed by the dataset id alone.
     */
    def updateDescription(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateDescription(id), HandlerDef(this, "api.Datasets", "updateDescription", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/datasets/$id<[^/]+>/description""")
    )

    /**
     * POST route whose path ends in editing, though the action is updateInformation; the path
     * segment and the action name do not match.
     */
    def updateInformation(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateInformation(id), HandlerDef(this, "api.Datasets", "updateInformation", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/editing""")
    )

    /**
     * DELETE route on the same path as get; the verb selects deletion.
     */
    def deleteDataset(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).deleteDataset(id), HandlerDef(this, "api.Datasets", "deleteDataset", Seq(classOf[UUID]), "DELETE", """""", _prefix + """api/datasets/$id<[^/]+>""")
    )

    /**
     * DELETE route with no arguments on a literal path, acting on the trash as a whole.
     */
    def emptyTrash(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).emptyTrash(), HandlerDef(this, "api.Datasets", "emptyTrash", Seq(), "DELETE", """""", _prefix + """api/datasets/emptyTrash""")
    )

    /**
     * POST route keyed by dataset id; follow uses the matching follow sub-path.
     */
    def unfollow(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).unfollow(id), HandlerDef(this, "api.Datasets", "unfollow", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/unfollow""")
    )

    /**
     * GET route on metadata.jsonld with an optional extractor query parameter, recorded as the
     * erased Option class.
     */
    def getMetadataJsonLD(id:UUID, extractor:Option[String]): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getMetadataJsonLD(id, extractor), HandlerDef(this, "api.Datasets", "getMetadataJsonLD", Seq(classOf[UUID], classOf[Option[String]]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/metadata.jsonld""")
    )

    /**
     * POST route keyed by dataset id, the counterpart of unfollow.
     */
    def follow(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).follow(id), HandlerDef(this, "api.Datasets", "follow", Seq(classOf[UUID]), "POST", """""", _prefix + """api/datasets/$id<[^/]+>/follow""")
    )

    /**
     * GET route on technicalmetadatajson, keyed by the dataset id.
     */
    def getTechnicalMetadataJSON(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getTechnicalMetadataJSON(id), HandlerDef(this, "api.Datasets", "getTechnicalMetadataJSON", Seq(classOf[UUID]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/technicalmetadatajson""")
    )

    /**
     * POST route with no arguments on the fixed path api/dumpDatasetsMd; dumpDatasetGroupings uses
     * a separate path under api/.
     */
    def dumpDatasetsMetadata(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).dumpDatasetsMetadata(), HandlerDef(this, "api.Datasets", "dumpDatasetsMetadata", Seq(), "POST", """""", _prefix + """api/dumpDatasetsMd""")
    )

    /**
     * DELETE route where days is a query parameter recorded as Int, with no path placeholder.
     */
    def clearOldDatasetsTrash(days:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).clearOldDatasetsTrash(days), HandlerDef(this, "api.Datasets", "clearOldDatasetsTrash", Seq(classOf[Int]), "DELETE", """""", _prefix + """api/datasets/clearOldDatasetsTrash""")
    )

    /**
     * GET route where the collection id follows a literal listOutsideCollection segment, unlike
     * listInCollection, which sits under api/collections.
     */
    def listOutsideCollection(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listOutsideCollection(coll_id), HandlerDef(this, "api.Datasets", "listOutsideCollection", Seq(classOf[UUID]), "GET", """""", _prefix + """api/datasets/listOutsideCollection/$coll_id<[^/]+>""")
    )

    /**
     * GET route on usermetadatajson, the read side of addUserMetadata.
     */
    def getUserMetadataJSON(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getUserMetadataJSON(id), HandlerDef(this, "api.Datasets", "getUserMetadataJSON", Seq(classOf[UUID]), "GET", """""", _prefix + """api/datasets/$id<[^/]+>/usermetadatajson""")
    )

  }


}
