/*
 * Stand-in for the maker's service toolkit, which no registry serves: a spray HttpService with CORS
 * for allowed origins and the refusal of API versions other than the current one.
 */
package com.lorvoria.diamond

import spray.http.{HttpMethod, HttpOrigin, HttpResponse, SomeOrigins, StatusCodes}
import spray.http.HttpHeaders._
import spray.http.HttpMethods.{GET, POST}
import spray.routing._

case class VersionNotSupportedRejection(supported: String) extends Rejection

trait DrillingService extends HttpService {

  def allowedOrigins: List[HttpOrigin]

  def postWithCors: Directive0 = withCors(POST)

  def getWithCors: Directive0 = withCors(GET)

  /**
   * An allowed Origin gets Access-Control-Allow-Origin, and its OPTIONS preflight is answered.
   */
  private def withCors(allowed: HttpMethod): Directive0 = mapInnerRoute { inner =>
    optionalHeaderValueByType[Origin]() { origin =>
      val origins = origin.toList.flatMap(_.originList).filter(allowedOrigins.contains)
      if (origins.isEmpty) method(allowed)(inner)
      else respondWithHeader(`Access-Control-Allow-Origin`(SomeOrigins(origins))) {
        method(allowed)(inner) ~ options {
          complete(HttpResponse(headers = List(`Access-Control-Allow-Methods`(allowed), `Access-Control-Allow-Headers`("Content-Type"))))
        }
      }
    }
  }

  /**
   * Rejects a request whose first path segment is a version number other than the current one.
   */
  def unsupportedVersions(current: String): Route =
    pathPrefix("""\d+""".r) { version =>
      if (version == current) reject() else reject(VersionNotSupportedRejection(current))
    }

  val VersionNotSupportedRejectionHandler = RejectionHandler {
    case VersionNotSupportedRejection(supported) :: _ =>
      complete(StatusCodes.BadRequest, "API version not supported, the supported version is " + supported)
  }
}
