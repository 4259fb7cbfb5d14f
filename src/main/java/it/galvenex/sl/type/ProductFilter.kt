/*
 * Holds the schema description of the GraphQL object type ProductFilter.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ProductFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductFilter").build()
  }
}
