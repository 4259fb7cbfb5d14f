/*
 * Holds the schema description of the GraphQL object type named Product.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Product {
  companion object {
    val type: ObjectType = ObjectType.Builder("Product").build()
  }
}
