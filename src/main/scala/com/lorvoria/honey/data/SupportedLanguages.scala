/*
 * Wraps a list of language strings with an Argonaut JSON codec.
 */
package com.lorvoria.honey.data

import argonaut.Argonaut._
import argonaut._

case class SupportedLanguages(languages: List[String])
object SupportedLanguages {
  implicit def SupportedLanguagesCodec: CodecJson[SupportedLanguages] =
    // Maps the one field to the key "languages", as in {"languages":["en","fr"]}.
    casecodec1(SupportedLanguages.apply, SupportedLanguages.unapply)("languages")
}
