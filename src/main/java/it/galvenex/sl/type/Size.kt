/*
 * Exposes the GraphQL object type named Size as a shared descriptor.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Size {
  companion object {
    val type: ObjectType = ObjectType.Builder("Size").build()
  }
}
