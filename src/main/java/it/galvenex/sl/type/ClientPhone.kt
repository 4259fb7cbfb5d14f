package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class ClientPhone {
  companion object {
    /**
     * Created once, when the class initializes; the string matches the class name.
     */
    val type: n0 = n0.a("ClientPhone").a()
  }
}
