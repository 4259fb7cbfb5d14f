/*
 * Holds the schema description of the GraphQL object type RepeatedPatternGrid.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class RepeatedPatternGrid {
  companion object {
    val type: ObjectType = ObjectType.Builder("RepeatedPatternGrid").build()
  }
}
