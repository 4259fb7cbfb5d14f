package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the schema type descriptor (the name must match the schema) and is the Apollo Mutation
 * that the generated mutations implement.
 */
interface Mutation<D : com.apollographql.apollo3.api.Mutation.Data> : com.apollographql.apollo3.api.Mutation<D> {
  interface Data : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
