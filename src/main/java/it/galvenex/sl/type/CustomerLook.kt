package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class CustomerLook {
  companion object {
    /**
     * Set once at class initialization; the name string equals the class name.
     */
    val type: n0 = n0.a("CustomerLook").a()
  }
}
