/*
 * Stand-in for the maker's speller API, which no registry serves: only the members that honey calls.
 */
package com.lorvoria.angus.api

trait Speller {
  def correct(word: String): Boolean

  def suggest(word: String): java.util.List[String]
}

/**
 * The type of the error list that a speller is built with; honey hands in an empty one.
 */
trait Error
