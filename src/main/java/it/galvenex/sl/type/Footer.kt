/*
 * Exposes the GraphQL object type Footer as a companion ObjectType.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Footer {
  companion object {
    val type: ObjectType = ObjectType.Builder("Footer").build()
  }
}
