package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

/**
 * Holds nothing but the companion value; never instantiated in this file.
 */
class CertifiedProductHistory {
  companion object {
    val type: n0 = n0.a("CertifiedProductHistory").a()
  }
}
