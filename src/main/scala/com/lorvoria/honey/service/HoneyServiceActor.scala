/*
 * Runs the HoneyService routes inside an actor, passing spelling requests on to the router actor
 * given to its constructor and handling unsupported API versions through
 * VersionNotSupportedRejectionHandler.
 */
package com.lorvoria.honey.service

import akka.actor.{Actor, ActorContext, ActorRef}
import com.lorvoria.diamond.WireLine
import spray.routing.{ExceptionHandler, RoutingSettings}
import spray.util.LoggingContext

class HoneyServiceActor(router: ActorRef) extends Actor with HoneyService {

  def actorRefFactory:ActorContext = context

  def getRouter():ActorRef = router

  implicit val actorSys = context.system

  /**
   * Lazy, so the origins are fetched on first use rather than when the actor is built.
   */
  lazy val allowedOrigins = WireLine.retrieveOrigins

  def receive = runRoute(flightPath)(ExceptionHandler.default(RoutingSettings.default(actorSys), LoggingContext.fromActorRefFactory(actorSys)), VersionNotSupportedRejectionHandler, context, RoutingSettings.default(actorSys), LoggingContext.fromActorRefFactory(actorSys))
}
