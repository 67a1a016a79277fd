/*
 * Builds handler references for the collections API: each method pairs a call to the matching
 * action on the `api.Collections` controller with a `HandlerDef` that records the controller name,
 * method name, parameter classes, HTTP verb, a comment string and the URL pattern. The controller
 * instance comes from the running application's global settings, or from `DefaultGlobal` when no
 * application is running. It is fetched again on each call, and nothing is cached in fields. Every
 * pattern begins with the imported router prefix, aliased to `_prefix`. `$name<[^/]+>` marks a
 * path parameter that matches exactly one non-empty segment.
 */
import unnamed.Routes
import Routes.{prefix => _prefix}
import play.core.Router._
import unnamed.HandlerDef
import play.api.mvc._
import models.UUID

package api.ref {

  /**
   * Has no state; each method is independent and can be called in any order, with no setup beyond
   * an optional running application.
   */
  class ReverseCollections {

    /**
     * If the prefix is "/", the pattern is
     * "/api/collections/$coll_id<[^/]+>/getParentCollections". A value such as "a/b" for coll_id
     * cannot match, because the regex stops at a slash.
     */
    def getParentCollections(coll_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getParentCollections(coll_id), HandlerDef(this, "api.Collections", "getParentCollections", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/getParentCollections""")
    )
  
    /**
     * Takes no arguments, so the parameter class list is empty. Shares the path "api/collections"
     * with `list` and is told apart from it only by the POST verb.
     */
    def createCollection(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).createCollection(), HandlerDef(this, "api.Collections", "createCollection", Seq(), "POST", """""", _prefix + """api/collections""")
    )
  
    /**
     * None of the five arguments appears in the path pattern, so they travel outside the URL path.
     * The class list records `Option` once per optional argument, since `classOf` keeps only the
     * erased class.
     */
    def listPossibleParents(currentCollectionId:String, title:Option[String], date:Option[String], limit:Int, exact:Boolean): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).listPossibleParents(currentCollectionId, title, date, limit, exact), HandlerDef(this, "api.Collections", "listPossibleParents", Seq(classOf[String], classOf[Option[String]], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """""", _prefix + """api/collections/possibleParents""")
    )
  
    /**
     * The `recursive` flag is passed to the action and recorded as `Boolean`, but only `coll_id`
     * is a path segment.
     */
    def reindex(coll_id:UUID, recursive:Boolean): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).reindex(coll_id, recursive), HandlerDef(this, "api.Collections", "reindex", Seq(classOf[UUID], classOf[Boolean]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/reindex""")
    )
  
    /**
     * Registered as GET, although it takes two identifiers, which fill the two path segments in
     * order: collection first, space second.
     */
    def removeFromSpaceAllowed(coll_id:UUID, space_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeFromSpaceAllowed(coll_id, space_id), HandlerDef(this, "api.Collections", "removeFromSpaceAllowed", Seq(classOf[UUID], classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/removeFromSpaceAllowed/$space_id<[^/]+>""")
    )
  
    /**
     * The segment in the URL reads "addSubCollection", while the handler name is
     * "attachSubCollection". A client must use the path, and the `HandlerDef` must use the method
     * name.
     */
    def attachSubCollection(coll_id:UUID, sub_coll_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachSubCollection(coll_id, sub_coll_id), HandlerDef(this, "api.Collections", "attachSubCollection", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/addSubCollection/$sub_coll_id<[^/]+>""")
    )
  
    /**
     * Like `createCollection`, this takes no arguments, so any parent identifier cannot come from
     * the path or the parameter list.
     */
    def createCollectionWithParent(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).createCollectionWithParent(), HandlerDef(this, "api.Collections", "createCollectionWithParent", Seq(), "POST", """""", _prefix + """api/collections/newCollectionWithParent""")
    )
  
    /**
     * Differs from `getChildCollections` only in the final path segment and the action called. The
     * two patterns share the same parameter position.
     */
    def getChildCollectionIds(coll_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getChildCollectionIds(coll_id), HandlerDef(this, "api.Collections", "getChildCollectionIds", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/getChildCollectionIds""")
    )
  
    /**
     * `limit` is the sole argument and is not part of the path "api/collections/listTrash".
     */
    def listCollectionsInTrash(limit:Int): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).listCollectionsInTrash(limit), HandlerDef(this, "api.Collections", "listCollectionsInTrash", Seq(classOf[Int]), "GET", """""", _prefix + """api/collections/listTrash""")
    )
  
    /**
     * Uses DELETE with the `days` count as its only argument. The path holds no segment for it, so
     * `days` is carried outside the path.
     */
    def clearOldCollectionsTrash(days:Int): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).clearOldCollectionsTrash(days), HandlerDef(this, "api.Collections", "clearOldCollectionsTrash", Seq(classOf[Int]), "DELETE", """""", _prefix + """api/collections/clearOldCollectionsTrash""")
    )
  
    /**
     * PUT on ".../title" with the identifier as the only argument. The new name is not among the
     * parameters, so it is not taken from the URL.
     */
    def updateCollectionName(coll_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).updateCollectionName(coll_id), HandlerDef(this, "api.Collections", "updateCollectionName", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/collections/$coll_id<[^/]+>/title""")
    )
  
    /**
     * Mirrors `updateCollectionName`, but its path ends in "/description" instead of "/title".
     */
    def updateCollectionDescription(coll_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).updateCollectionDescription(coll_id), HandlerDef(this, "api.Collections", "updateCollectionDescription", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/collections/$coll_id<[^/]+>/description""")
    )
  
    /**
     * The multi-line comment string is passed into `HandlerDef` as it stands, banner and line
     * breaks included. The GET verb separates this handler from `createCollection` on the same
     * path.
     */
    def list(title:Option[String], date:Option[String], limit:Int, exact:Boolean): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).list(title, date, limit, exact), HandlerDef(this, "api.Collections", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """ ----------------------------------------------------------------------
 COLLECTIONS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/collections""")
    )
  
    /**
     * `ignoreNotFound` is a `String` and, unlike in `removeDataset`, is not a segment of this
     * pattern. Only the two identifiers are in the path.
     */
    def removeSubCollection(coll_id:UUID, sub_coll_id:UUID, ignoreNotFound:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeSubCollection(coll_id, sub_coll_id, ignoreNotFound), HandlerDef(this, "api.Collections", "removeSubCollection", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/removeSubCollection/$sub_coll_id<[^/]+>""")
    )
  
    /**
     * Pairs with `setRootSpace`: same arguments and verb, but the path segment is "unsetRootFlag"
     * rather than "rootFlag".
     */
    def unsetRootSpace(coll_id:UUID, spaceId:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).unsetRootSpace(coll_id, spaceId), HandlerDef(this, "api.Collections", "unsetRootSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/unsetRootFlag/$spaceId<[^/]+>""")
    )
  
    /**
     * This is the only pattern here with three path parameters, so `ignoreNotFound` must be a
     * single non-empty segment. For example, ".../datasetsRemove/<coll>/<ds>/true" binds "true" as
     * the string.
     */
    def removeDataset(coll_id:UUID, ds_id:UUID, ignoreNotFound:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeDataset(coll_id, ds_id, ignoreNotFound), HandlerDef(this, "api.Collections", "removeDataset", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """ deprecrated use DELETE""", _prefix + """api/collections/$coll_id<[^/]+>/datasetsRemove/$ds_id<[^/]+>/$ignoreNotFound<[^/]+>""")
    )
  
    /**
     * The parameters are named `c_id` and `p_id` here, and those names appear in the pattern, so
     * the names in the path must match these parameters.
     */
    def attachPreview(c_id:UUID, p_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachPreview(c_id, p_id), HandlerDef(this, "api.Collections", "attachPreview", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$c_id<[^/]+>/previews/$p_id<[^/]+>""")
    )
  
    /**
     * Calls the action that returns child collections; `getChildCollectionIds` uses the same
     * position for `coll_id`.
     */
    def getChildCollections(coll_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getChildCollections(coll_id), HandlerDef(this, "api.Collections", "getChildCollections", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/getChildCollections""")
    )
  
    /**
     * The identifier sits after the literal segment "restore", not after "collections/", so its
     * pattern has a different shape from most others.
     */
    def restoreCollection(collectionId:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).restoreCollection(collectionId), HandlerDef(this, "api.Collections", "restoreCollection", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/collections/restore/$collectionId<[^/]+>""")
    )
  
    /**
     * POST on ".../remove"; its comment string is carried into the `HandlerDef` unchanged.
     */
    def removeCollection(coll_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeCollection(coll_id), HandlerDef(this, "api.Collections", "removeCollection", Seq(classOf[UUID]), "POST", """ deprecrated use DELETE""", _prefix + """api/collections/$coll_id<[^/]+>/remove""")
    )
  
    /**
     * Both `limit` and `showAll` are outside the fixed path "api/collections/allCollections".
     */
    def getAllCollections(limit:Int, showAll:Boolean): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getAllCollections(limit, showAll), HandlerDef(this, "api.Collections", "getAllCollections", Seq(classOf[Int], classOf[Boolean]), "GET", """""", _prefix + """api/collections/allCollections""")
    )
  
    /**
     * Takes no arguments and has an empty class list, a fixed path and GET.
     */
    def getTopLevelCollections(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getTopLevelCollections(), HandlerDef(this, "api.Collections", "getTopLevelCollections", Seq(), "GET", """""", _prefix + """api/collections/topLevelCollections""")
    )
  
    /**
     * Has the same four arguments and class list as `list`, but uses the fixed path segment
     * "canEdit".
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int, exact:Boolean): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).listCanEdit(title, date, limit, exact), HandlerDef(this, "api.Collections", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """""", _prefix + """api/collections/canEdit""")
    )
  
    /**
     * The pattern is just the prefix, "api/collections/" and one segment, so any single-segment
     * value after "collections/" binds to `coll_id`.
     */
    def getCollection(coll_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getCollection(coll_id), HandlerDef(this, "api.Collections", "getCollection", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>""")
    )
  
    /**
     * The collection identifier comes first and the space identifier second, both as path segments
     * around the literal "rootFlag".
     */
    def setRootSpace(coll_id:UUID, spaceId:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).setRootSpace(coll_id, spaceId), HandlerDef(this, "api.Collections", "setRootSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/rootFlag/$spaceId<[^/]+>""")
    )
  
    /**
     * `id` is a path segment. `compression` is an `Int` argument that is not in the pattern.
     */
    def download(id:UUID, compression:Int): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).download(id, compression), HandlerDef(this, "api.Collections", "download", Seq(classOf[UUID], classOf[Int]), "GET", """""", _prefix + """api/collections/$id<[^/]+>/download""")
    )
  
    /**
     * Takes no arguments and maps GET on the fixed path "rootCollections" to the action of the
     * same name.
     */
    def getRootCollections(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getRootCollections(), HandlerDef(this, "api.Collections", "getRootCollections", Seq(), "GET", """""", _prefix + """api/collections/rootCollections""")
    )
  
    /**
     * POST with both identifiers in the path. Pairs with `removeDataset`, which uses a different
     * literal segment and adds a third.
     */
    def attachDataset(coll_id:UUID, ds_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachDataset(coll_id, ds_id), HandlerDef(this, "api.Collections", "attachDataset", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/datasets/$ds_id<[^/]+>""")
    )
  
    /**
     * Only `ds_id` is in the path, after "datasetPossibleParents". The title, date, limit and
     * exact arguments follow the same order as in `listPossibleParents`.
     */
    def addDatasetToCollectionOptions(ds_id:UUID, title:Option[String], date:Option[String], limit:Int, exact:Boolean): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).addDatasetToCollectionOptions(ds_id, title, date, limit, exact), HandlerDef(this, "api.Collections", "addDatasetToCollectionOptions", Seq(classOf[UUID], classOf[Option[String]], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """""", _prefix + """api/collections/datasetPossibleParents/$ds_id<[^/]+>""")
    )
  
    /**
     * Has the same pattern shape as `getParentCollections`; only the final literal segment and the
     * action differ.
     */
    def getParentCollectionIds(coll_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getParentCollectionIds(coll_id), HandlerDef(this, "api.Collections", "getParentCollectionIds", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/getParentCollectionIds""")
    )
  
    /**
     * DELETE on a fixed path with no arguments, unlike `clearOldCollectionsTrash`, which passes a
     * day count.
     */
    def emptyTrash(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).emptyTrash(), HandlerDef(this, "api.Collections", "emptyTrash", Seq(), "DELETE", """""", _prefix + """api/collections/emptyTrash""")
    )
  
    /**
     * Uses `id` as the path name and POST, the same as `follow` except for the final "unfollow"
     * segment.
     */
    def unfollow(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).unfollow(id), HandlerDef(this, "api.Collections", "unfollow", Seq(classOf[UUID]), "POST", """""", _prefix + """api/collections/$id<[^/]+>/unfollow""")
    )
  
    /**
     * POST on ".../follow" with `id` as the only argument, recorded as `UUID`.
     */
    def follow(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).follow(id), HandlerDef(this, "api.Collections", "follow", Seq(classOf[UUID]), "POST", """""", _prefix + """api/collections/$id<[^/]+>/follow""")
    )
  
  }

}
