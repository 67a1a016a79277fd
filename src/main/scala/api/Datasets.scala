/*
 * Serves the dataset API over Store: datasets with their files, tags, creators, metadata, trash
 * and downloads. Every action signs in through Authenticated, and most edits go through change,
 * which loads the dataset for editing, applies a copy function and saves the result. Files live in
 * Store.files as records and in Store.blobs as bytes under the same id. Datasets hold only file
 * ids, so one file can belong to several datasets. Trash is a flag with a date, while purge
 * deletes for good. JSON-LD records sit apart in Store.metadata, linked to their dataset by
 * attachedTo.
 */
package api

import java.io.{File => IOFile, PrintWriter}
import java.util.Date
import scala.util.Try
import scala.xml.Elem
import play.api.Play.current
import play.api.libs.json._
import play.api.mvc._
import models._
import services._

class Datasets extends Controller {
  /** An action that saves the change it makes to a dataset the user may edit. */
  private def change(id: UUID)(f: UserRequest[AnyContent] => Dataset => Dataset) = Authenticated { implicit request =>
    Store.datasets.save(f(request)(dataset(id, edit = true)))
    success
  }

  /**
   * Trashed datasets are included; callers that want only live ones filter trash themselves.
   */
  private def viewable(implicit request: UserRequest[_]) = Store.datasets.all.filter(Rules.canView(request.user, _))

  private def editable(implicit request: UserRequest[_]) = Store.datasets.all.filter(Rules.canEdit(request.user, _))

  /**
   * Ids with no stored File are dropped, so the list can be shorter than d.files.
   */
  private def files(d: Dataset) = d.files.flatMap(Store.files.get)

  /** Stores a new file with its bytes and submits it for extraction. */
  private def newFile(name: String, contentType: String, bytes: Array[Byte], user: User) = {
    // The record and its bytes are both stored before Extraction.submit receives the file; the
    // size is taken from the byte array.
    val f = Store.files.save(File(UUID(), name, contentType, bytes.length, user.id, new Date))
    Store.blobs(f.id) = bytes
    Extraction.submit(f)
    f
  }

  /** Adds new files of (filename, content type, bytes) to the dataset and answers their ids. */
  private def addFiles(d: Dataset, added: Seq[(String, String, Array[Byte])])(implicit request: UserRequest[_]) = {
    // New ids are appended after the existing ones in upload order; each id is fresh, so no dedup
    // is needed.
    val ids = added.map { case (name, contentType, bytes) => newFile(name, contentType, bytes, request.user).id }
    Store.datasets.save(d.copy(files = d.files ++ ids))
    Ok(Json.obj("ids" -> ids))
  }

  /** Deletes the dataset for good, and its files that no other dataset holds unless they are kept. */
  private def purge(d: Dataset, keepFiles: Boolean) = {
    // The dataset is removed first, so the exists check only sees other datasets: a file shared
    // with another dataset survives, while one held only here loses both record and bytes.
    Store.datasets.remove(d.id)
    if (!keepFiles) d.files.filterNot(f => Store.datasets.all.exists(_.files.contains(f))).foreach { f =>
      Store.files.remove(f)
      Store.blobs.remove(f)
    }
  }

  def createDataset() = Authenticated { implicit request =>
    // The file must exist; the new dataset starts with just that one file id.
    val file = found(Store.files.get(UUID(field("file_id"))), "file")
    val d = Dataset(UUID(), field("name"), text("description"), request.user.id, new Date, files = List(file.id))
    Ok(Json.obj("id" -> Store.datasets.save(d).id))
  }

  def createEmptyDataset() = Authenticated { implicit request =>
    // Every space and collection id must exist before the dataset is built.
    ids("space").foreach(s => found(Store.spaces.get(s), "space"))
    ids("collection").foreach(c => found(Store.collections.get(c), "collection"))
    val d = Dataset(UUID(), field("name"), text("description"), request.user.id, new Date,
      spaces = ids("space"), collections = ids("collection"))
    Ok(Json.obj("id" -> Store.datasets.save(d).id))
  }

  def get(id: UUID) = Authenticated { implicit request => Ok(Json.toJson(dataset(id))) }

  def list(title: Option[String], date: Option[String], limit: Int, exact: Boolean) = Authenticated { implicit request =>
    Ok(Json.toJson(filter(viewable, title, date, limit, exact)))
  }

  def listCanEdit(title: Option[String], date: Option[String], limit: Int, exact: Boolean) = Authenticated {
    implicit request => Ok(Json.toJson(filter(editable, title, date, limit, exact)))
  }

  def listInCollection(coll_id: UUID) = Authenticated { implicit request =>
    // The collection lookup runs before listing; the answer is built from viewable datasets alone.
    collection(coll_id)
    Ok(Json.toJson(viewable.filter(d => !d.trash && d.collections.contains(coll_id))))
  }

  def listOutsideCollection(coll_id: UUID) = Authenticated { implicit request =>
    collection(coll_id)
    Ok(Json.toJson(viewable.filter(d => !d.trash && !d.collections.contains(coll_id))))
  }

  def updateName(id: UUID) = change(id) { implicit request => _.copy(name = field("name")) }

  def updateDescription(id: UUID) = change(id) { implicit request => _.copy(description = text("description")) }

  def updateInformation(id: UUID) = change(id) { implicit request =>
    _.copy(name = field("name"), description = text("description"))
  }

  def updateLicense(id: UUID) = change(id) { implicit request =>
    // allowDownload falls back to true when the body lacks it or holds something other than a
    // boolean.
    _.copy(license = License(field("licenseType"), text("rightsHolder"), text("licenseText"), text("licenseUrl"),
      (body \ "allowDownload").asOpt[Boolean].getOrElse(true)))
  }

  def updateAccess(id: UUID, aceess: String) = change(id) { implicit request =>
    // Case is folded first, so public is stored as PUBLIC; any other name is refused before the
    // dataset is loaded.
    val access = aceess.toUpperCase
    if (!Set("PUBLIC", "PRIVATE", "DEFAULT")(access)) fail(BadRequest, s"unknown access $aceess")
    _.copy(access = access)
  }

  def addTags(id: UUID) = Authenticated { implicit request =>
    // A missing or non-list tags field gives no tags.
    tag(dataset(id, edit = true), (body \ "tags").asOpt[List[String]].getOrElse(Nil), request.user)
    success
  }

  def getTags(id: UUID) = Authenticated { implicit request =>
    val d = dataset(id)
    Ok(Json.obj("id" -> d.id, "name" -> d.name, "tags" -> d.tags.map(_.name)))
  }

  def removeTags(id: UUID) = change(id) { implicit request =>
    val names = (body \ "tags").asOpt[List[String]].getOrElse(Nil)
    // Tags are matched by name, so every tag carrying a listed name is removed.
    d => d.copy(tags = d.tags.filterNot(t => names.contains(t.name)))
  }

  def removeTag(id: UUID) = change(id) { implicit request =>
    val tagId = UUID(field("tagId"))
    // Unlike removeTags, this matches one tag by its id.
    d => d.copy(tags = d.tags.filterNot(_.id == tagId))
  }

  def removeAllTags(id: UUID) = change(id) { implicit request => _.copy(tags = Nil) }

  def addCreator(id: UUID) = change(id) { implicit request =>
    val creator = field("creator")
    // distinct keeps a creator already listed from being added twice.
    d => d.copy(creators = (d.creators :+ creator).distinct)
  }

  def removeCreator(id: UUID, creator: String) = change(id) { implicit request => d =>
    if (!d.creators.contains(creator)) fail(BadRequest, s"$creator is not a creator")
    d.copy(creators = d.creators.filterNot(_ == creator))
  }

  def moveCreator(id: UUID, creator: String, newPos: Int) = change(id) { implicit request => d =>
    // The creator is taken out, then inserted at newPos among the rest: creators A, B, C with A
    // moved to 2 gives others B, C and result B, C, A. newPos may range from 0 to others.size, and
    // a name listed twice ends up once.
    val others = d.creators.filterNot(_ == creator)
    if (!d.creators.contains(creator) || newPos < 0 || newPos > others.size) fail(BadRequest, "cannot move creator")
    d.copy(creators = others.patch(newPos, List(creator), 0))
  }

  def comment(id: UUID) = Authenticated { implicit request =>
    // A top-level comment: it carries the dataset id and no parentId.
    val c = Comment(UUID(), request.user.id, field("text"), new Date, Some(dataset(id).id), None)
    Ok(Json.toJson(Store.comments.save(c)))
  }

  private def following(id: UUID, on: Boolean) = Authenticated { implicit request =>
    val d = dataset(id)
    Store.datasets.save(d.copy(followers = followed(d.followers, request.user, on)))
    success
  }

  def follow(id: UUID) = following(id, on = true)

  def unfollow(id: UUID) = following(id, on = false)

  def users(id: UUID) = Authenticated { implicit request =>
    val d = dataset(id)
    // Space members are held as emails and matched to users by email; the author is added by id.
    val emails = d.spaces.flatMap(Store.spaces.get).flatMap(_.members)
    Ok(Json.toJson(Store.users.all.filter(u => u.id == d.author || emails.contains(u.email))
      .map(u => Json.obj("id" -> u.id, "email" -> u.email, "fullName" -> u.fullName))))
  }

  def copyDatasetToSpace(datasetId: UUID, spaceId: UUID) = Authenticated { implicit request =>
    val d = dataset(datasetId)
    val space = found(Store.spaces.get(spaceId), "space")
    // Each file becomes a new file with a fresh id, copied bytes and its own extraction; a file
    // with no stored bytes becomes an empty one.
    val copies = files(d).map(f => newFile(f.filename, f.contentType, Store.blobs.getOrElse(f.id, Array()), request.user))
    // The copy keeps name, tags, metadata and the other fields, but gets a new id, author, date
    // and files, only the target space, and no collections, followers or downloads.
    val copy = Store.datasets.save(d.copy(id = UUID(), author = request.user.id, created = new Date,
      files = copies.map(_.id), collections = Nil, spaces = List(space.id), followers = Nil, downloads = 0))
    Ok(Json.obj("newDatasetId" -> copy.id))
  }

  /**
   * Only the flag and date change; files and links stay until a purge.
   */
  def deleteDataset(id: UUID) = change(id) { implicit request => _.copy(trash = true, dateMovedToTrash = Some(new Date)) }

  def listDatasetsInTrash(limit: Int) = Authenticated { implicit request =>
    Ok(Json.toJson(Store.datasets.all.filter(d => d.trash && d.author == request.user.id).take(limit)))
  }

  def restoreDataset(id: UUID) = change(id) { implicit request => _.copy(trash = false, dateMovedToTrash = None) }

  def emptyTrash() = Authenticated { implicit request =>
    // Datasets are purged one at a time, so a file shared by two trashed datasets survives the
    // first purge and is deleted with the second, once no dataset holds it.
    Store.datasets.all.filter(d => d.trash && d.author == request.user.id).foreach(purge(_, keepFiles = false))
    success
  }

  def clearOldDatasetsTrash(days: Int) = Authenticated { implicit request =>
    // Matches on dateMovedToTrash alone; restored datasets have None there and never match.
    Store.datasets.all.filter(_.dateMovedToTrash.exists(_.before(daysAgo(days)))).foreach(purge(_, keepFiles = false))
    success
  }

  def detachAndDeleteDataset(id: UUID) = Authenticated { implicit request =>
    // Deletes at once without going through trash, and keeps every file with its bytes.
    purge(dataset(id, edit = true), keepFiles = true)
    success
  }

  def uploadToDatasetFile(id: UUID) = Authenticated { implicit request => addFiles(dataset(id, edit = true), uploads) }

  def uploadToDatasetJSON(id: UUID) = Authenticated { implicit request =>
    val d = dataset(id, edit = true)
    // URLs are fetched in list order, and all fetches finish before addFiles runs, so one failure
    // stores nothing. The name is the last path segment with query and fragment cut: a URL ending
    // in /a/b.csv?x=1 gives b.csv.
    val fetched = (body \ "urls").asOpt[List[String]].getOrElse(Nil).map { url =>
      Try {
        val connection = new java.net.URL(url).openConnection()
        val in = connection.getInputStream
        val bytes = try in.readAllBytes finally in.close()
        (url.split("[?#]")(0).split("/").last, Option(connection.getContentType).getOrElse("application/octet-stream"), bytes)
      }.getOrElse(fail(BadRequest, s"could not fetch $url"))
    }
    addFiles(d, fetched)
  }

  def attachExistingFile(ds_id: UUID, file_id: UUID) = change(ds_id) { implicit request =>
    val file = found(Store.files.get(file_id), "file")
    d => d.copy(files = (d.files :+ file.id).distinct)
  }

  def attachMultipleFiles() = Authenticated { implicit request =>
    val d = dataset(UUID(field("dataset_id")), edit = true)
    // Every file id must exist; distinct drops ids already in the dataset as well as repeats in
    // the list.
    val added = ids("file_ids").map(f => found(Store.files.get(f), "file").id)
    Store.datasets.save(d.copy(files = (d.files ++ added).distinct))
    success
  }

  def detachFile(ds_id: UUID, file_id: UUID, ignoreNotFound: String) = Authenticated { implicit request =>
    val d = dataset(ds_id, edit = true)
    // The file counts as found only when the dataset lists it; its record and bytes stay in Store.
    detach(Some(file_id).filter(d.files.contains), ignoreNotFound, "file in dataset")(
      f => Store.datasets.save(d.copy(files = d.files.filterNot(_ == f))))
  }

  def moveFileBetweenDatasets(datasetId: UUID, toDataset: UUID, fileId: UUID) = Authenticated { implicit request =>
    val (from, to) = (dataset(datasetId, edit = true), dataset(toDataset, edit = true))
    // Both datasets must be editable. The source is saved first, then the target; with the same id
    // for both, the second save writes the earlier copy back, so the file stays.
    if (!from.files.contains(fileId)) fail(NotFound, "file not in dataset")
    Store.datasets.save(from.copy(files = from.files.filterNot(_ == fileId)))
    Store.datasets.save(to.copy(files = (to.files :+ fileId).distinct))
    success
  }

  def listMoveFileToDataset(file_id: UUID, title: Option[String], limit: Int, exact: Boolean) = Authenticated {
    // Editable datasets that do not yet hold the file, filtered without a date.
    implicit request => Ok(Json.toJson(filter(editable.filterNot(_.files.contains(file_id)), title, None, limit, exact)))
  }

  def datasetFilesList(id: UUID, count: Boolean) = Authenticated { implicit request =>
    val d = dataset(id)
    // The count reads d.files, so ids with no stored File are still counted.
    if (count) Ok(Json.obj("count" -> d.files.size)) else Ok(Json.toJson(files(d)))
  }

  def datasetAllFilesList(id: UUID, max: Int) = Authenticated { implicit request =>
    val all = files(dataset(id))
    // A negative max returns every file, and zero returns none.
    Ok(Json.toJson(if (max < 0) all else all.take(max)))
  }

  def addFileEvent(id: UUID, inFolder: Boolean, fileCount: Int) = Authenticated { implicit request =>
    // inFolder picks the event type; fileCount is stored as given.
    val event = Event(UUID(), request.user.id, if (inFolder) "add_file_folder" else "add_file", dataset(id).id, fileCount,
      new Date)
    Ok(Json.toJson(Store.events.save(event)))
  }

  def download(id: UUID, compression: Int, tracking: Boolean) = Authenticated { implicit request =>
    val d = dataset(id)
    // The counter is saved only when tracking is set, before the zip is built.
    if (tracking) Store.datasets.save(d.copy(downloads = d.downloads + 1))
    zipped(d.name, entries(d, d.name), compression)
  }

  def getPreviews(id: UUID) = Authenticated { implicit request =>
    Ok(Json.toJson(files(dataset(id)).map(f => Json.obj("file_id" -> f.id, "filename" -> f.filename,
      "previews" -> Store.previews.all.filter(_.fileId == f.id).map(p => Json.obj("id" -> p.id, "contentType" -> p.contentType))))))
  }

  def isBeingProcessed(id: UUID) = Authenticated { implicit request =>
    Ok(Json.obj("isBeingProcessed" -> dataset(id).files.exists(Extraction.pending)))
  }

  def reindex(id: UUID, recursive: Boolean) = Authenticated { implicit request =>
    Ok(Json.obj("indexed" -> index(dataset(id), recursive)))
  }

  /**
   * ++ merges at the top level only: a body key replaces the stored value under that key whole.
   */
  def addMetadata(id: UUID) = change(id) { implicit request => d => d.copy(metadata = d.metadata ++ body) }

  def getTechnicalMetadataJSON(id: UUID) = Authenticated { implicit request => Ok(dataset(id).metadata) }

  def addUserMetadata(id: UUID) = change(id) { implicit request => d => d.copy(userMetadata = d.userMetadata ++ body) }

  def getUserMetadataJSON(id: UUID) = Authenticated { implicit request => Ok(dataset(id).userMetadata) }

  /** An element as text when it has no child elements, else an object of them, repeats as arrays. */
  private def xmlJson(e: Elem): JsValue = e.child.collect { case c: Elem => c } match {
    case Seq() => JsString(e.text.trim)
    case children => JsObject(children.groupBy(_.label).toSeq.map {
      case (label, Seq(one)) => label -> xmlJson(one)
      case (label, many) => label -> JsArray(many.map(xmlJson))
    })
  }

  def getXMLMetadataJSON(id: UUID) = Authenticated { implicit request =>
    // A file counts as XML by a .xml name or a content type containing xml. Files whose bytes are
    // missing or do not parse are skipped inside the Try. Each parsed file is keyed by filename,
    // with its content under its root label.
    val xml = files(dataset(id)).filter(f => f.filename.toLowerCase.endsWith(".xml") || f.contentType.contains("xml"))
    Ok(JsObject(xml.flatMap(f => Try(scala.xml.XML.loadString(new String(Store.blobs(f.id), "UTF-8"))).toOption
      .map(root => f.filename -> Json.obj(root.label -> xmlJson(root))))))
  }

  def getMetadataDefinitions(id: UUID, space: Option[String]) = Authenticated { implicit request =>
    // An explicit space narrows the list to that one, and then the dataset is not loaded;
    // definitions with no space are kept either way.
    val spaces = space.map(s => List(UUID(s))).getOrElse(dataset(id).spaces)
    Ok(Json.toJson(Store.definitions.all.filter(_.space.forall(spaces.contains))))
  }

  def addMetadataJsonLD(id: UUID) = Authenticated { implicit request =>
    val d = dataset(id, edit = true)
    def value(name: String) = (body \ name).asOpt[JsValue]
    // content is required, while @context and agent become JSON null when absent.
    val content = value("content").getOrElse(fail(BadRequest, "missing content"))
    Ok(Json.toJson(Store.metadata.save(Metadata(UUID(), d.id, value("@context").getOrElse(JsNull),
      value("agent").getOrElse(JsNull), content, request.user.id, new Date))))
  }

  /**
   * Without an extractor every record attached to the dataset matches; with one, only records
   * whose agent name equals it.
   */
  private def records(d: Dataset, extractor: Option[String]) = Store.metadata.all
    .filter(m => m.attachedTo == d.id && extractor.forall(e => (m.agent \ "name").asOpt[String].contains(e)))

  def getMetadataJsonLD(id: UUID, extractor: Option[String]) = Authenticated { implicit request =>
    Ok(Json.toJson(records(dataset(id), extractor)))
  }

  def removeMetadataJsonLD(id: UUID, extractor: Option[String]) = Authenticated { implicit request =>
    // Records are collected before removal, so the count reports what was removed.
    val removed = records(dataset(id, edit = true), extractor)
    removed.foreach(m => Store.metadata.remove(m.id))
    Ok(Json.obj("removed" -> removed.size))
  }

  /** Viewable datasets whose chosen metadata holds every pair of the body. */
  private def search(metadata: Dataset => JsObject)(implicit request: UserRequest[AnyContent]) = {
    // An empty body has no pairs and so matches every live viewable dataset.
    val pairs = body.fields
    Ok(Json.toJson(viewable.filter(d => !d.trash && pairs.forall { case (k, v) => metadata(d) \ k == v })))
  }

  def searchDatasetsGeneralMetadata() = Authenticated { implicit request => search(_.metadata) }

  def searchDatasetsUserMetadata() = Authenticated { implicit request => search(_.userMetadata) }

  /** Writes a file of the given name into the dump folder and answers where it went. */
  private def dump(name: String, content: String, count: Int) = {
    // The folder comes from the dump.dir setting, else dumps under the working directory, and
    // mkdirs creates it when missing.
    val dir = new IOFile(current.configuration.getString("dump.dir").getOrElse("dumps"))
    dir.mkdirs()
    val file = new IOFile(dir, name)
    val out = new PrintWriter(file, "UTF-8")
    try out.write(content) finally out.close()
    Ok(Json.obj("file" -> file.getAbsolutePath, "datasets" -> count))
  }

  def dumpDatasetGroupings() = Authenticated { implicit request =>
    val all = Store.datasets.all
    // One tab-separated line per dataset: id, name and comma-joined file ids; the millisecond
    // timestamp keeps names apart.
    dump(s"datasetgroupings-${System.currentTimeMillis}.txt",
      all.map(d => s"${d.id}\t${d.name}\t${d.files.mkString(",")}\n").mkString, all.size)
  }

  def dumpDatasetsMetadata() = Authenticated { implicit request =>
    val all = Store.datasets.all
    // A single JSON array holding both metadata objects and every JSON-LD record of each dataset.
    dump(s"datasetsmetadata-${System.currentTimeMillis}.json", Json.stringify(Json.toJson(all.map(d => Json.obj(
      "id" -> d.id, "name" -> d.name, "metadata" -> d.metadata, "userMetadata" -> d.userMetadata,
      "jsonld" -> records(d, None))))), all.size)
  }
}
