/*
 * Holds the schema description of the GraphQL object type ProductSizes.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ProductSizes {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductSizes").build()
  }
}
