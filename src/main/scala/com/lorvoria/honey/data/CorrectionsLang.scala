package com.lorvoria.honey.data

/**
 * Holds only the language string; no check is made, so empty is accepted.
 */
case class CorrectionsLang(language: String) extends SpellData
