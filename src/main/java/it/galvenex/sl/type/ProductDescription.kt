/*
 * Holds the schema description of the GraphQL object type ProductDescription.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ProductDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductDescription").build()
  }
}
