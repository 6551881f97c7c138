/*
 * Loads autocorrect tables from tab-separated resource files, one per language key in
 * correctionsMap, and looks them up by a request's language. corrections reads every file eagerly
 * into a map, which callers keep in Config; correctionsForLang later reads that map, so
 * corrections must run first.
 */
package com.lorvoria.honey.spell

import com.lorvoria.honey.data._
import scalaz._, Scalaz._
import scalaz.effect.IO
import scala.io.Source
import scalaz.stream.io
import com.lorvoria.diamond.Utilities

object Corrections {

  private val correctionsMap: Map[String, String] = Map(
    "en" -> "en_br_1_0",
    "en_us" -> "en_br_1_0",
    "en_au" -> "en_br_1_0",
    "en_uk" -> "en_br_1_0",
    "en_br" -> "en_br_1_0",
    "en_gb" -> "en_br_1_0"
  )

  // Each line holds a typo and its correction, separated by a tab
  private def correctionFromLine(line: String): (String, String) = {
    // For example "teh\tthe" gives ("teh", "the"); columns after the second are ignored, and a
    // line with no tab makes split(1) throw.
    val split = line.split("\t")
    (split(0), split(1))
  }

  /**
   * correctionsFilePath is joined to the file name by plain concatenation, so it must end with its
   * own separator; blank lines and lines starting with "#" are dropped before parsing.
   */
  private def autocorrects(correctionsFilePath: String, lang: String, correctionsFile: String): IO[(String, Autocorrect)] = IO {
    val correctionsURI = getClass.getResource(correctionsFilePath + correctionsFile).toURI
    val file = Utilities.getVfsFile(correctionsURI.toString)
    val source = Source.fromFile(file, "UTF-8")
    val results = io.linesR(source)
                   .filter(s => ! (s.trim.isEmpty || s.startsWith("#")))
                   .map(correctionFromLine)
                   .runLog
                   .run.toList
    (lang, Autocorrect(results))
  }

  /**
   * An empty language such as "" resolves to "en_us"; other keys pass unchanged.
   */
  private def getLanguageKey(l: String): String = if(l.isEmpty) "en_us" else l

  def corrections(correctionsFilePath: String): Map[String, Autocorrect] =
    // Runs each IO at once; all six keys name the same file, so it is read six times.
    correctionsMap.map(kv => autocorrects(correctionsFilePath, kv._1, kv._2).unsafePerformIO).toMap

  def correctionsForLang(correctionsLang: CorrectionsLang, cfg: Config): Autocorrect =
    cfg.corrections.getOrElse(getLanguageKey(correctionsLang.language), Autocorrect(List.empty))

}
