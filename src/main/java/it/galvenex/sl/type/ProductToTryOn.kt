/*
 * Holds the schema description of the GraphQL object type ProductToTryOn.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ProductToTryOn {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductToTryOn").build()
  }
}
