/*
 * Implicit argonaut decoders turning JSON bodies into Words or CorrectionsLang values.
 */
package com.lorvoria.honey.data

import argonaut._, Argonaut._

object ParamsProtocol {
  implicit val WordsDecodeJson = jdecode2L(Words)("words", "language")
  implicit val CorrectionsLangDecodeJson = jdecode1L(CorrectionsLang)("language")
  /**
   * Decodes JSON null as None, otherwise uses the decoder above.
   */
  implicit val OptionCorrectionsLangDecodeJson = OptionDecodeJson[CorrectionsLang]
}
