/*
 * Builds one Speller per language key by loading that key's lexicon jar from resources. Each jar's
 * lexicons are read as ISO-8859-1, and its optional Spelling.properties is loaded. The jar is then
 * closed and both are handed to SpringChickenFactory. Keys that share a jar, such as en_au and
 * en_gb, each load it separately.
 */
package com.lorvoria.honey.spell

import java.util.jar.JarFile
import com.lorvoria.springchicken.lexicon.LexiconFactory
import com.lorvoria.springchicken.SpringChickenFactory
import com.lorvoria.angus.api.Error
import com.lorvoria.angus.api.Speller

import scalaz._, Scalaz._
import java.util.Collections
import scalaz.effect.IO
import java.nio.charset.Charset
import com.lorvoria.diamond.Utilities

object Dictionaries {

  private val languagesJarMap: Map[String, String] = Map(
    "en" -> "en_us_4_0.jar",
    "en_us" -> "en_us_4_0.jar",
    "en_au" -> "en_br_4_0.jar",
    "en_uk" -> "en_br_4_0.jar",
    "en_br" -> "en_br_4_0.jar",
    "en_gb" -> "en_br_4_0.jar",
    "da" -> "da_4_0.jar",
    "de" -> "ge_4_0.jar",
    "es" -> "sp_4_0.jar",
    "fi" -> "fi_4_0.jar",
    "fr" -> "fr_4_0.jar",
    "it" -> "it_4_0.jar",
    "nb" -> "no_4_0.jar",
    "nl" -> "du_4_0.jar",
    "pt" -> "pb_4_0.jar",
    "pt_pt" -> "po_4_0.jar",
    "sv" -> "sw_4_0.jar"
  )

  /**
   * lexFilePath is concatenated directly with the jar name, so it must end with a separator.
   */
  private def lexs(lexFilePath: String, lang: String, jar: String): IO[(SupportedLang, Speller)] = IO {
    val jarFileURI = getClass.getResource(lexFilePath + jar)
    val file = Utilities.getVfsFile(jarFileURI.toString)
    val jarFile = new JarFile(file)
    val lexs = LexiconFactory.lexesFromZip(jarFile, false, Charset.forName("ISO-8859-1")).value
    import java.util.Properties
    val properties = new Properties
    // A jar with no Spelling.properties entry leaves properties empty rather than failing.
    Option(jarFile.getEntry("Spelling.properties")) foreach {
      p =>
        properties.load(jarFile.getInputStream(p))
    }
    // Closed only after both the lexicons and the properties stream have been read from it.
    jarFile.close()
    val chicken = SpringChickenFactory.springChicken(lexs, properties, Collections.emptyList[Error])
    (SupportedLang(lang), chicken)
  }

  /**
   * Lists the keys of languagesJarMap, not jar names.
   */
  def supportedLanguages(): List[String] = languagesJarMap.keys.toList

  /**
   * Every jar is loaded eagerly when this is called, so it costs one jar read per listed key.
   */
  def dictionary(lexFilePath: String): Map[Language, Speller] = languagesJarMap.map(kv => lexs(lexFilePath, kv._1, kv._2).unsafePerformIO).toMap

}
