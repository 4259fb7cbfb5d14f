/*
 * Declares the GraphQL object type Collection, registered as implementing the Item interface type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Collection {
  companion object {
    val type: ObjectType = ObjectType.Builder("Collection").interfaces(listOf(Item.type)).build()
  }
}
