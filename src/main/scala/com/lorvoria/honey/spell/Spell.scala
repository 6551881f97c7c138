/*
 * Decides whether spelling is correct: a word passes if an ignore rule matches or the configured
 * speller accepts it, and whole Words batches are sent, by their language tag, to Language
 * checking, correction or suggestion.
 */
package com.lorvoria
package honey
package spell

import com.lorvoria.honey.data._
import com.lorvoria.angus.api.Speller

object Spell {
  def check(word: String, language: Language, cfg: Config): Boolean = {
    val speller = cfg.dictionaries(language)
    correct(word, speller)
  }

  /**
   * Short-circuits in order, so "b2b" is ignored for its digit and "--" for being only hyphens.
   */
  def ignore(s: String): Boolean =
    s.matches(".*[0-9].*") ||             // anything containing a digit
    s.matches("[-']+") ||                 // only hyphens or apostrophes
    Ignores.list.contains(s) ||           // a listed word as written
    Ignores.list.contains(s.toLowerCase)  // list of words to ignore

  def correct(word: String, speller: Speller): Boolean = ignore(word) || speller.correct(word)

  def dictLanguage(words: Words, cfg: Config) = {
    // A missing tag defaults to en_us, and "EN_GB" becomes en_gb.
    val lang = words.language.fold(SupportedLang("en_us"))(s => SupportedLang(s.toLowerCase))
    // Tags without a configured dictionary become UnsupportedLang with an empty name.
    if(cfg.dictionaries.contains(lang)) lang else UnsupportedLang("")
  }

  def checkall(words: Words, cfg: Config): Check =
    Language.correct(dictLanguage(words, cfg), words, cfg)

  def spellall(words: Words, cfg: Config): data.Spell =
    Language.correction(dictLanguage(words, cfg), words, cfg)

  def suggestall(words: Words, cfg: Config): Suggest =
    Language.suggestion(dictLanguage(words, cfg), words, cfg)
}
