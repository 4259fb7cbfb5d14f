package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class Collection {
  companion object {
    /**
     * Unlike the other classes here, this also passes Item.type in a list.
     */
    val type: n0 = n0.a("Collection").b(listOf(Item.type)).a()
  }
}
