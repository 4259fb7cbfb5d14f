/*
 * Holds the schema description of the GraphQL object type named Self.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Self {
  companion object {
    val type: ObjectType = ObjectType.Builder("Self").build()
  }
}
