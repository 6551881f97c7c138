/*
 * Akka actor that answers each request message with the result of a spell or corrections routine
 * run with its constructor config; any other message gets the string "error".
 */
package com.lorvoria.honey.service

//akka
import akka.actor.Actor
import com.lorvoria.honey.data.{Config, CorrectionsLang, Words}
import com.lorvoria.honey.spell.{Corrections, Spell => SpellCheck}

class HoneyActor(config: Config) extends Actor {
  def receive = {
    case Spell(w: Words) => sender ! SpellCheck.spellall(w, config)
    case Correct(w: Words) => sender ! SpellCheck.checkall(w, config)
    case Suggest(w: Words) => sender ! SpellCheck.suggestall(w, config)
    // Unlike the other three, this takes a CorrectionsLang and uses Corrections.
    case AutoCorrect(w: CorrectionsLang) => sender ! Corrections.correctionsForLang(w, config)
    // respond with error
    case _ => sender ! "error"
  }
}
