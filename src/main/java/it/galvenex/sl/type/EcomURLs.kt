package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class EcomURLs {
  companion object {
    /**
     * Companion-only class; the string here is the class name.
     */
    val type: n0 = n0.a("EcomURLs").a()
  }
}
