/*
 * Gives handler references for the two api.Indexes actions, both POSTs with no parameters. Each
 * call gets the controller from the current global settings and calls the action to get its
 * handler. It then pairs that handler with a HandlerDef holding the prefixed path.
 */
import play.api.{ DefaultGlobal, Play }
import play.api.mvc.HandlerRef
import unnamed.HandlerDef
import unnamed.Routes
import Routes.{ prefix => _prefix }

package api.ref {

  // Handler references for the api.Indexes routes
  class ReverseIndexes {

    /**
     * The features path adds one segment to the index path: api/indexes/features against
     * api/indexes.
     */
    def features(): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Indexes]).features(), HandlerDef(this, "api.Indexes", "features", Seq(), "POST", """""", _prefix + """api/indexes/features"""))

    def index(): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Indexes]).index(), HandlerDef(this, "api.Indexes", "index", Seq(), "POST", """""", _prefix + """api/indexes"""))

  }

}
