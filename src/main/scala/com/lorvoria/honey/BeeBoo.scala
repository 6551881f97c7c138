/*
 * Starts the servlet application: loads dictionaries and corrections into one Config, then creates
 * a configured router of spelling actors and a service actor holding that router.
 */
package com.lorvoria.honey

import spray.servlet.WebBoot
import service.{HoneyActor, HoneyServiceActor}
import akka.actor.Props
import akka.routing.FromConfig
import data.Config
import spell.{Corrections, Dictionaries}

class BeeBoo extends WebBoot {
  val system = {
    akka.actor.ActorSystem("honey")
  }

  val dictionaries = Dictionaries.dictionary("/dictionaries/")
  val corrections = Corrections.corrections("/corrections/")
  val config = Config(dictionaries, corrections)
  val spellProps = Props.create(classOf[HoneyActor], config)
  /**
   * FromConfig reads the router type and size from the deployment entry for "/speller", so this
   * name must match the configuration.
   */
  val speller = system.actorOf(FromConfig.props(spellProps), "speller")

  val props = Props.create(classOf[HoneyServiceActor], speller)
  val serviceActor = system.actorOf(props)

  system.registerOnTermination {
    system.log.info("System termination")
  }

}
