package unnamed

/** The seven-argument form the handler references call, filled out to the router's own HandlerDef. */
object HandlerDef {
  def apply(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]], verb: String,
    comments: String, path: String) = play.core.Router.HandlerDef(ref.getClass.getClassLoader, "unnamed",
    controller, method, parameterTypes, verb, comments, path)
}
