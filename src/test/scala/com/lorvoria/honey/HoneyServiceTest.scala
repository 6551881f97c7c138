package com.lorvoria.honey

import akka.pattern.ask
import akka.util.Timeout
import argonaut.Parse
import com.lorvoria.honey.data.SupportedLanguages
import org.junit.Assert._
import org.junit.{AfterClass, BeforeClass, Test}
import scala.concurrent.Await
import scala.concurrent.duration._
import spray.http.HttpHeaders.{`Accept-Encoding`, Origin}
import spray.http.HttpMethods.{GET, POST}
import spray.http._

object HoneyServiceTest {
  var boo: BeeBoo = _

  @BeforeClass def boot(): Unit = boo = new BeeBoo

  @AfterClass def shutdown(): Unit = boo.system.shutdown()
}

/**
 * Sends requests to the service actor that BeeBoo starts, as the servlet connector does.
 */
class HoneyServiceTest {
  implicit val timeout = Timeout(10.seconds)

  def send(request: HttpRequest): HttpResponse =
    Await.result((HoneyServiceTest.boo.serviceActor ? request).mapTo[HttpResponse], timeout.duration)

  def get(uri: String): HttpResponse = send(HttpRequest(GET, Uri(uri)))

  def post(uri: String, json: String, headers: List[HttpHeader] = Nil): HttpResponse =
    send(HttpRequest(POST, Uri(uri), headers, HttpEntity(ContentTypes.`application/json`, json)))

  @Test def version(): Unit = assertEquals("\"" + Info.version + "\"", get("/version").entity.asString)

  @Test def languages(): Unit = {
    val languages = Parse.decodeOption[SupportedLanguages](post("/1/languages", "").entity.asString).map(_.languages.sorted)
    assertEquals(Some(List("da", "de", "en", "en_au", "en_br", "en_gb", "en_uk", "en_us", "es", "fi", "fr", "it", "nb", "nl",
      "pt", "pt_pt", "sv")), languages)
  }

  @Test def correction(): Unit = {
    val body = post("/1/correction", """{"words": ["colour", "colur"], "language": "en_gb"}""").entity.asString
    assertTrue(body, body.startsWith("""{"spell":{"colur":["colour","""))
  }

  @Test def correct(): Unit =
    assertEquals("""{"check":{"color":true,"colour":false}}""",
      post("/1/correct", """{"words": ["color", "colour"], "language": "en_us"}""").entity.asString)

  @Test def suggestion(): Unit = {
    val body = post("/1/suggestion", """{"words": ["teh"], "language": "en_gb"}""").entity.asString
    assertTrue(body, body.startsWith("""{"suggest":{"teh":["the","""))
  }

  @Test def autocorrect(): Unit = {
    val body = get("/1/autocorrect?language=en_gb").entity.asString
    assertTrue(body, body.startsWith("""{"corrections":{"teh":"the","hte":"the","""))
  }

  @Test def otherApiVersionRefused(): Unit = {
    val response = post("/2/correct", """{"words": ["colour"]}""")
    assertEquals(StatusCodes.BadRequest, response.status)
    assertTrue(response.entity.asString.endsWith(" 1"))
  }

  @Test def corsForAllowedOriginsOnly(): Unit = {
    def allowOrigin(origin: String) = post("/1/correct", """{"words": []}""", List(Origin(List(HttpOrigin(origin)))))
      .headers.find(_.is("access-control-allow-origin")).map(_.value)
    assertEquals(Some("http://localhost:3000"), allowOrigin("http://localhost:3000"))
    assertEquals(None, allowOrigin("http://example.com"))
  }

  @Test def gzipWhenAsked(): Unit = {
    val response = post("/1/languages", "", List(`Accept-Encoding`(HttpEncodings.gzip)))
    assertEquals(Some("gzip"), response.headers.find(_.is("content-encoding")).map(_.value))
  }

  @Test def autocorrectLanguages(): Unit = {
    val english = get("/1/autocorrect?language=en_us").entity.asString
    assertEquals(english, get("/1/autocorrect").entity.asString)
    assertEquals(english, get("/1/autocorrect?language=").entity.asString)
    assertEquals("""{"corrections":{}}""", get("/1/autocorrect?language=fr").entity.asString)
    val withBody = send(HttpRequest(GET, Uri("/1/autocorrect"), entity = HttpEntity(ContentTypes.`application/json`, "{}")))
    assertEquals(StatusCodes.NotFound, withBody.status)
  }

  @Test def malformedBody(): Unit =
    assertEquals(StatusCodes.BadRequest, post("/1/correct", """{"words": ["colour",}""").status)
}
