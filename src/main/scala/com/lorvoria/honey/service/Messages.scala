/*
 * Request messages HoneyActor matches on: three wrap Words, while AutoCorrect wraps a
 * CorrectionsLang.
 */
package com.lorvoria.honey.service

import com.lorvoria.honey.data._

sealed trait Honey
case class Spell(words: Words) extends Honey
case class Correct(words: Words) extends Honey
case class Suggest(words: Words) extends Honey
case class AutoCorrect(language: CorrectionsLang) extends Honey
