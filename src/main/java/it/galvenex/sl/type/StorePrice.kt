/*
 * Declares that the GraphQL object type StorePrice implements the Price interface type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class StorePrice {
  companion object {
    val type: ObjectType = ObjectType.Builder("StorePrice").interfaces(listOf(Price.type)).build()
  }
}
