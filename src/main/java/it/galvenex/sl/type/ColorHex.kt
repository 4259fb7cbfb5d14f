package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class ColorHex {
  companion object {
    /**
     * The string argument repeats the class name, character for character.
     */
    val type: n0 = n0.a("ColorHex").a()
  }
}
