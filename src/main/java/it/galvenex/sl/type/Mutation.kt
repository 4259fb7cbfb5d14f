package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds only the schema type descriptor; the name must match the schema.
 */
class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
