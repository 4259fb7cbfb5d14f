/*
 * Holds the schema description of the GraphQL object type named Purchase.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Purchase {
  companion object {
    val type: ObjectType = ObjectType.Builder("Purchase").build()
  }
}
