/*
 * Gives the CataloguePrice ObjectType, declared as implementing the Price interface.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class CataloguePrice {
  companion object {
    val type: ObjectType = ObjectType.Builder("CataloguePrice").interfaces(listOf(Price.type)).build()
  }
}
