package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

/**
 * No instances or members; this class only carries the companion value.
 */
class CatalogueResult {
  companion object {
    val type: n0 = n0.a("CatalogueResult").a()
  }
}
