/*
 * Signs each request in by matching HTTP Basic credentials against the stored users, then hands
 * the block a UserRequest carrying that user.
 */
package api

import scala.concurrent.Future
import scala.util.Try
import play.api.mvc._
import play.api.mvc.Results._
import models.User
import services.Store

class UserRequest[A](val user: User, request: Request[A]) extends WrappedRequest[A](request)

/** Signs a request in with HTTP Basic against the seeded users; 401 otherwise. */
object Authenticated extends ActionBuilder[UserRequest] {
  def invokeBlock[A](request: Request[A], block: UserRequest[A] => Future[Result]): Future[Result] = {
    // Splitting at the first colon only keeps any later colons inside the password; Base64 that
    // fails to decode yields None.
    val credentials = request.headers.get("Authorization").filter(_.startsWith("Basic ")).flatMap(h =>
      Try(new String(java.util.Base64.getDecoder.decode(h.drop(6).trim), "UTF-8").split(":", 2)).toOption)
    credentials.flatMap(c => Store.users.all.find(u => c.length == 2 && u.email == c(0) && u.password == c(1))) match {
      // A Fail thrown while the block runs is answered with the result it carries.
      case Some(user) => try block(new UserRequest(user, request)) catch { case Fail(r) => Future.successful(r) }
      case None => Future.successful(error(Unauthorized, "not signed in").withHeaders("WWW-Authenticate" -> "Basic"))
    }
  }
}
