package com.lorvoria.honey.data

import scalaz._, Scalaz._
import argonaut._, Argonaut._

case class Suggest(suggest: List[(String, List[String])])

object SuggestProtocol {
  /**
   * Same shape as Spell under "suggest", e.g. {"suggest":{"teh":["the","tea"]}}.
   */
  implicit val SuggestEncodeJson: EncodeJson[Suggest] = EncodeJson((s: Suggest) => {
    // encode each suggestion list while keeping the word as the key
    ("suggest" := jObjectAssocList(s.suggest.map(x => x :-> (_.jencode)))) ->: jEmptyObject
  })
}
