/*
 * Exposes the GraphQL object type GridTemplate as a companion ObjectType.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class GridTemplate {
  companion object {
    val type: ObjectType = ObjectType.Builder("GridTemplate").build()
  }
}
