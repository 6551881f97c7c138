/*
 * Request payloads under one sealed trait, so pattern matches get exhaustiveness checks.
 */
package com.lorvoria.honey.data

sealed trait SpellData extends Any

case class Words(words: List[String], language: Option[String]) extends SpellData

case class CorrectionsLang(language: String) extends SpellData
