/*
 * Exposes the GraphQL object type FAQ as a companion ObjectType.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class FAQ {
  companion object {
    val type: ObjectType = ObjectType.Builder("FAQ").build()
  }
}
