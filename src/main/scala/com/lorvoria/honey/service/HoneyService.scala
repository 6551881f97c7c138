/*
 * Defines the HTTP routes of a spray service that turns JSON bodies or query parameters into
 * messages for a router actor and replies with whatever that actor answers. flightPath serves the
 * version under "version" and, under the API version prefix, a language list plus four spelling
 * endpoints; requests for other versions fall through to unsupportedVersions. completer and
 * autoCorrectCompleter build the message, then completeRequest asks the actor returned by
 * getRouter and marshals its typed reply. Implementers must supply getRouter and actorRefFactory,
 * whose dispatcher also runs the ask future.
 */
package com.lorvoria.honey.service

import akka.actor.ActorRef
import argonaut.EncodeJson
import com.lorvoria.argonaut.integration.ArgonautSupport._
import com.lorvoria.diamond.DrillingService
import com.lorvoria.honey.Info
import com.lorvoria.honey.spell.Dictionaries
import com.lorvoria.honey.data.{Autocorrect, CheckProtocol, CorrectionsLang, SpellProtocol, SuggestProtocol, SupportedLanguages, Words}
import com.lorvoria.honey.data.ParamsProtocol._

trait HoneyService extends DrillingService {

  /**
   * Alternatives joined with ~ are tried in order, so a request matching none of the paths here
   * reaches unsupportedVersions last; responses are compressed only when the client asks for it.
   */
  val flightPath = compressResponseIfRequested() {
    path("version") {
      get {
        complete(Info.version)
      }
    } ~
      pathPrefix(Info.apiVersion) {
        path("languages") {
          postWithCors {
            complete(SupportedLanguages(Dictionaries.supportedLanguages))
          }
        } ~
          path("correction") {
            postWithCors {
              import SpellProtocol._
              completer(SpellEncodeJson, (words: Words) => Spell(words))
            }
          } ~
          path("correct") {
            postWithCors {
              import CheckProtocol._
              completer(CheckEncodeJson, (words: Words) => Correct(words))
            }
          } ~
          path("suggestion") {
            postWithCors {
              import SuggestProtocol._
              completer(SuggestEncodeJson, (words: Words) => Suggest(words))
            }
          } ~
          path("autocorrect") {
            getWithCors {
              import Autocorrect._
              autoCorrectCompleter(AutocorrectEncodeJson, (language: CorrectionsLang) => AutoCorrect(language))
            }
          }
      } ~
      unsupportedVersions(Info.apiVersion)
  }

  implicit def executionContext = actorRefFactory.dispatcher

  def getRouter():ActorRef

  def autoCorrectCompleter[A: scala.reflect.ClassTag, B, C](encode: EncodeJson[A], f: B => C)(implicit m: spray.httpx.marshalling.Marshaller[A], um: spray.httpx.unmarshalling.Unmarshaller[B]): spray.routing.Route = {
    requestEntityEmpty {
      // With no language query parameter the message carries en_us; requests that have a body are
      // rejected by requestEntityEmpty before this runs.
      parameter('language ? "en_us") {
        (language) => {
          val msg = AutoCorrect(CorrectionsLang(language))
          completeRequest[A](msg)
        }
      }
    }
  }

  def completeRequest[A: scala.reflect.ClassTag](msg: Any)(implicit m: spray.httpx.marshalling.Marshaller[A]): spray.routing.Route = {
    import akka.pattern.ask
    import akka.util.Timeout
    import scala.concurrent.duration._

    implicit val timeout = Timeout(10 seconds)

    // mapTo fails the future if the reply is not an A, and ask fails it if no reply arrives within
    // the 10 second timeout.
    val result = (getRouter ? msg).mapTo[A]

    onComplete(result) {
      case x => complete(x)
    }
  }

  /*
   * Produces a route that accepts a json entity of type B, maps it via f
   * and sends the result to the router actor.
   */
  def completer[A: scala.reflect.ClassTag, B, C](encode: EncodeJson[A], f: B => C)(implicit m: spray.httpx.marshalling.Marshaller[A], um: spray.httpx.unmarshalling.Unmarshaller[B]): spray.routing.Route = {
    entity(as[B]) {
      items => {
        val msg = f(items)
        completeRequest[A](msg)
      }
    }
  }
}
