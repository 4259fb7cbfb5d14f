/*
 * Holds the schema description of the GraphQL object type named ShopPage.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ShopPage {
  companion object {
    val type: ObjectType = ObjectType.Builder("ShopPage").build()
  }
}
