package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class Checkbox {
  companion object {
    /**
     * The name string passed here is identical to the class name.
     */
    val type: n0 = n0.a("Checkbox").a()
  }
}
