/*
 * Holds the schema description of the GraphQL object type named Product_.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Product_ {
  companion object {
    val type: ObjectType = ObjectType.Builder("Product_").build()
  }
}
