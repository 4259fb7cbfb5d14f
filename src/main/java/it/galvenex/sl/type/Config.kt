package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class Config {
  companion object {
    /**
     * Companion-only class; the string given equals the class name.
     */
    val type: n0 = n0.a("Config").a()
  }
}
