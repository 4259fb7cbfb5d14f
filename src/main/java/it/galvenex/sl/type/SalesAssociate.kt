/*
 * Holds the schema description of the GraphQL object type SalesAssociate.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class SalesAssociate {
  companion object {
    val type: ObjectType = ObjectType.Builder("SalesAssociate").build()
  }
}
