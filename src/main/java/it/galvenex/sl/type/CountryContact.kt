package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class CountryContact {
  companion object {
    /**
     * No state of its own; only this companion value is defined.
     */
    val type: n0 = n0.a("CountryContact").a()
  }
}
