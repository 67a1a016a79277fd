/*
 * Adds two projects for the admin, then adds soil again, and checks that each name appears once,
 * in the order it was first added.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.test.Helpers._
import Api._

class ProjectsTest {
  @Test def projectsAreAddedOnceToTheUser(): Unit = {
    Seq("soil", "air").foreach(p => code("POST", s"/api/projects/addproject?project=$p", as = admin))
    val projects = json(send("POST", "/api/projects/addproject?project=soil", as = admin)) \ "projects"
    assertEquals(List("soil", "air"), projects.as[List[String]])
  }
}
