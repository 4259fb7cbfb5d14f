/*
 * Holds the schema description of the GraphQL object type named Prefix.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Prefix {
  companion object {
    val type: ObjectType = ObjectType.Builder("Prefix").build()
  }
}
