/*
 * Checks which routes answer without signing in: status and version do, and others need correct
 * credentials. Also checks that missing or malformed query parameters are 400.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.test.Helpers._
import Api._

class StatusTest {
  @Test def statusCountsWhatIsStoredWithoutSignIn(): Unit = {
    newDataset("counted")
    // An empty as still sends a Basic header, carrying empty credentials, and status answers 200
    // anyway.
    val result = send("GET", "/api/status", as = "")
    assertEquals(200, status(result))
    // The store holds two users, the admin and the user that Api signs in as.
    assertEquals(2, (json(result) \ "counts" \ "users").as[Int])
    assertTrue((json(result) \ "counts" \ "datasets").as[Int] >= 1)
  }

  @Test def versionComesFromTheSettings(): Unit =
    assertEquals("1.0.0", (json(send("GET", "/api/version", as = "")) \ "version").as[String])

  @Test def otherRoutesNeedValidSignIn(): Unit = {
    assertEquals(401, status(send("GET", "/api/datasets", as = "")))
    assertEquals(401, status(send("GET", "/api/datasets", as = "user@example.com:wrong")))
  }

  @Test def missingOrMalformedQueryParameterIs400(): Unit = {
    assertEquals(400, status(send("POST", "/api/projects/addproject")))
    assertEquals(400, status(send("GET", "/api/datasets?limit=many")))
  }
}
