/*
 * Marks generated operations against the root Query type and gives its schema description, while
 * Data narrows the library's data interface.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

interface Query<D : com.apollographql.apollo3.api.Query.Data> : com.apollographql.apollo3.api.Query<D> {
  interface Data : com.apollographql.apollo3.api.Query.Data

  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
