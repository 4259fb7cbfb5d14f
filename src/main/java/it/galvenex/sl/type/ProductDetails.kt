/*
 * Holds the schema description of the GraphQL object type ProductDetails.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ProductDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductDetails").build()
  }
}
