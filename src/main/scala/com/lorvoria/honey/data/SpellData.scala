package com.lorvoria.honey.data

/**
 * Sealed, so every variant sits in this file; extending Any permits value-class variants.
 */
sealed trait SpellData extends Any

case class Words(words: List[String], language: Option[String]) extends SpellData
