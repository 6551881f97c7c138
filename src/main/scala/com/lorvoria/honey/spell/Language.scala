/*
 * Sorts a language tag into supported or unsupported and runs three spell operations on a word
 * list: a per-word check, misspelled words with suggestions, and suggestions for every word.
 * Supported languages fetch a speller from the config's dictionaries, while unsupported ones
 * return fixed results without one.
 */
package com.lorvoria
package honey
package spell

import data.{Check, Config, Suggest, Words}
import scala.collection.JavaConverters._

sealed trait Language {
  /**
   * Exactly one branch runs, and it receives this language itself.
   */
  def fold[A](failure: Language => A)(success: Language => A): A =
    this match {
      case UnsupportedLang(_) => failure(this)
      case SupportedLang(_) => success(this)
    }
}

object Language {
  def apply(str: String): Language =
    // Only an empty or null tag is unsupported; any other string, even an unknown one, becomes
    // SupportedLang.
    if(str == "" || str == null)
      UnsupportedLang("unsupported")
    else
      SupportedLang(str)

  private def correctionUnsupportedLang(words: Words): data.Spell =
    // Without a dictionary, each word not matched by Spell.ignore is reported with no suggestions.
    data.Spell(words.words.filterNot(Spell.ignore).map(w => (w, Nil)))

  private def correctionSupportedLang(language: Language, words: Words, cfg: Config): data.Spell = {
    val speller = cfg.dictionaries(language)
    // Only words that Spell.correct rejects are kept, each paired with the speller's suggestions
    // converted to a Scala list.
    data.Spell(words.words.filter(!Spell.correct(_, speller)).map(w => (w, speller.suggest(w).asScala.toList)))
  }

  private def correctUnsupportedLang(words: Words): Check =
    // An unsupported language marks every word as correct.
    Check(words.words.map(w => (w, true)))

  private def correctSupportedLang(language: Language, words: Words, cfg: Config): Check =
    Check(words.words.map(w => (w, Spell.check(w, language, cfg))))

  private def suggestionUnsupportedLang(words: Words): Suggest =
    Suggest(words.words.map(w => (w, Nil)))

  private def suggestionSupportedLang(language: Language, words: Words, cfg: Config): Suggest = {
    val speller = cfg.dictionaries(language)
    Suggest(words.words.map(w => (w, speller.suggest(w).asScala.toList)))
  }

  def correct(language: Language, words: Words, cfg: Config): Check =
    language.fold(_ => correctUnsupportedLang(words))(l => correctSupportedLang(l, words, cfg))

  def correction(language: Language, words: Words, cfg: Config): data.Spell =
    language.fold(_ => correctionUnsupportedLang(words))(l => correctionSupportedLang(l, words, cfg))

  def suggestion(language: Language, words: Words, cfg: Config): Suggest =
    language.fold(_ => suggestionUnsupportedLang(words))(l => suggestionSupportedLang(l, words, cfg))

}

case class SupportedLang(lang: String) extends Language
case class UnsupportedLang(ulang: String) extends Language
