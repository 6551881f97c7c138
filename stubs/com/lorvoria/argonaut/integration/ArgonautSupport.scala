/*
 * Stand-in for the maker's argonaut integration, which no registry serves: spray (un)marshallers
 * for application/json from argonaut's EncodeJson and DecodeJson.
 */
package com.lorvoria.argonaut.integration

import argonaut.{DecodeJson, EncodeJson, Parse, PrettyParams}
import spray.http.ContentTypes.`application/json`
import spray.http.{HttpCharsets, HttpEntity, MediaTypes}
import spray.httpx.marshalling.{BasicMarshallers, Marshaller}
import spray.httpx.unmarshalling.Unmarshaller

object ArgonautSupport {
  private val printer = PrettyParams.nospace.copy(preserveOrder = true)

  /**
   * Object fields keep the order they were encoded in. spray's String marshaller is given
   * explicitly: found implicitly, this one would be picked.
   */
  implicit def argonautMarshaller[A](implicit encode: EncodeJson[A]): Marshaller[A] =
    Marshaller.delegate[A, String](`application/json`)((a: A) => printer.pretty(encode(a)))(BasicMarshallers.StringMarshaller)

  /**
   * A body with no charset is read as UTF-8, JSON's own; a body that does not decode is malformed.
   */
  implicit def argonautUnmarshaller[A](implicit decode: DecodeJson[A]): Unmarshaller[A] =
    Unmarshaller[A](MediaTypes.`application/json`) {
      case entity: HttpEntity.NonEmpty =>
        Parse.decodeEither[A](entity.asString(HttpCharsets.`UTF-8`)).valueOr(error => throw new IllegalArgumentException(error))
    }
}
