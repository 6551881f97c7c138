/*
 * Bundles the per-language spellers and named autocorrect tables given to every spelling actor.
 */
package com.lorvoria.honey
package data

import com.lorvoria.angus.api.Speller
import com.lorvoria.honey.spell.Language

case class Config(dictionaries: Map[Language, Speller], corrections: Map[String, Autocorrect])
