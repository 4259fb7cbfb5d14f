/*
 * Holds the schema description of the GraphQL object type ProductMediaVersion.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ProductMediaVersion {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductMediaVersion").build()
  }
}
