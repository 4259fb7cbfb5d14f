package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class CountryStatesProvinces {
  companion object {
    /**
     * The string passed matches the class name exactly.
     */
    val type: n0 = n0.a("CountryStatesProvinces").a()
  }
}
