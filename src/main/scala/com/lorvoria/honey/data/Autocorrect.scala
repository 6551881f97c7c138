/*
 * Holds word-to-correction pairs and encodes them as {"corrections": {word: correction}}, one JSON
 * field per pair, in list order.
 */
package com.lorvoria.honey.data

import argonaut._, Argonaut._
import scalaz.Scalaz._

case class Autocorrect(corrections: List[(String, String)])

object Autocorrect {
  implicit val AutocorrectEncodeJson: EncodeJson[Autocorrect] =
    EncodeJson(s => ("corrections" := jObjectAssocList(
      s.corrections.map(_ :-> (_.jencode)))) ->: jEmptyObject)
}
