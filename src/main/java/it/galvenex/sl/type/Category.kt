package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

/**
 * No members of its own; only the companion value below matters.
 */
class Category {
  companion object {
    val type: n0 = n0.a("Category").a()
  }
}
