/*
 * Builds handler references for the two GET actions of api.VocabularyTerms. It resolves the
 * controller the same way as the other reverse classes and records each path pattern.
 */
import unnamed.Routes
import Routes.{ prefix => _prefix }
import unnamed.HandlerDef

package api.ref {
  class ReverseVocabularyTerms {

  
    def get(id:models.UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.VocabularyTerms]).get(id), HandlerDef(this, "api.VocabularyTerms", "get", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/vocabterms/$id<[^/]+>""")
    )
  
    /**
     * list takes no arguments, so its parameter-type Seq is empty and its path is the fixed
     * api/vocabterms/list.
     */
    def list(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.VocabularyTerms]).list(), HandlerDef(this, "api.VocabularyTerms", "list", Seq(), "GET", """""", _prefix + """api/vocabterms/list""")
    )
  
  }

}
