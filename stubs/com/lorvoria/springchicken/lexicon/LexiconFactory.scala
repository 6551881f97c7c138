/*
 * Stand-in for the maker's lexicon reader, which no registry serves. A dictionary jar holds its
 * word lists as entries named *.txt, one word a line, in the charset given.
 */
package com.lorvoria.springchicken.lexicon

import java.nio.charset.Charset
import java.util.jar.JarFile
import scala.collection.JavaConverters._
import scala.io.{Codec, Source}

case class Lexes(value: Set[String])

object LexiconFactory {
  /**
   * The flag is passed as false by honey and is not read by this stand-in.
   */
  def lexesFromZip(jarFile: JarFile, flag: Boolean, charset: Charset): Lexes =
    Lexes(jarFile.entries.asScala.filter(_.getName.endsWith(".txt")).flatMap { entry =>
      Source.fromInputStream(jarFile.getInputStream(entry))(Codec(charset)).getLines.map(_.trim).filter(_.nonEmpty).toList
    }.toSet)
}
