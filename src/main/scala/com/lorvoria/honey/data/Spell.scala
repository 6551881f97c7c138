package com.lorvoria.honey.data

import scalaz._, Scalaz._
import argonaut._, Argonaut._

case class Spell(spell: List[(String, List[String])])

object SpellProtocol {
  /**
   * Example: Spell(List("teh" -> List("the", "tea"))) encodes as {"spell":{"teh":["the","tea"]}}.
   */
  implicit val SpellEncodeJson: EncodeJson[Spell] = EncodeJson((s: Spell) => {
    // encode each suggestion list while keeping the word as the key
    ("spell" := jObjectAssocList(s.spell.map(x => x :-> (_.jencode)))) ->: jEmptyObject
  })
}
