package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

/**
 * The class has no body beyond this companion value.
 */
class ClientEmail {
  companion object {
    val type: n0 = n0.a("ClientEmail").a()
  }
}
