/*
 * Stand-in for the maker's service toolkit, which no registry serves: the allowed CORS origins are
 * read from the setting diamond.allowed-origins in application.conf.
 */
package com.lorvoria.diamond

import akka.actor.ActorSystem
import scala.collection.JavaConverters._
import spray.http.HttpOrigin

object WireLine {
  def retrieveOrigins(implicit system: ActorSystem): List[HttpOrigin] =
    system.settings.config.getStringList("diamond.allowed-origins").asScala.toList.map(HttpOrigin(_))
}
