/*
 * Holds per-word spelling results, encoded as {"check": {word: true or false}} with one field per
 * pair.
 */
package com.lorvoria.honey.data

import argonaut._, Argonaut._

case class Check(check: List[(String, Boolean)])

object CheckProtocol {
  implicit val CheckEncodeJson: EncodeJson[Check] =
    EncodeJson(c => ("check" := jObjectAssocList(c.check.map{
      case (a,b) => a -> b.jencode})) ->: jEmptyObject)
}
