package com.lorvoria.honey

import com.lorvoria.honey.data.{Check, Config, Suggest, Words}
import com.lorvoria.honey.spell.{Dictionaries, Spell}
import org.junit.Assert._
import org.junit.Test

object SpellTest {
  lazy val config = Config(Dictionaries.dictionary("/dictionaries/"), Map.empty)
}

class SpellTest {
  import SpellTest.config

  @Test def ignore(): Unit = {
    assertTrue(Spell.ignore("abc123"))
    assertTrue(Spell.ignore("-'-"))
    assertTrue(Spell.ignore("API"))
    assertTrue(Spell.ignore("iPhone"))
    assertTrue(Spell.ignore("Google"))
    assertFalse(Spell.ignore("hello"))
  }

  @Test def languageChosen(): Unit = {
    val words = List("color", "colour")
    assertEquals(Check(List("color" -> true, "colour" -> false)), Spell.checkall(Words(words, None), config))
    assertEquals(Check(List("color" -> false, "colour" -> true)), Spell.checkall(Words(words, Some("EN_GB")), config))
  }

  @Test def unsupportedLanguage(): Unit = {
    val words = Words(List("helo"), Some("xx"))
    assertEquals(Check(List("helo" -> true)), Spell.checkall(words, config))
    assertEquals(Suggest(List("helo" -> Nil)), Spell.suggestall(words, config))
    assertEquals(data.Spell(List("helo" -> Nil)), Spell.spellall(words, config))
  }
}
