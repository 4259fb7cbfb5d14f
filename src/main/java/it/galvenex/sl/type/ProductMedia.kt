/*
 * Holds the schema description of the GraphQL object type ProductMedia.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ProductMedia {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductMedia").build()
  }
}
