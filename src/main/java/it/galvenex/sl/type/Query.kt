package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    /**
     * Descriptor for the schema type named "Query"; the string must match exactly.
     */
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
