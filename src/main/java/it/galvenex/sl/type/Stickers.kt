/*
 * Exposes the GraphQL object type named Stickers as a shared descriptor.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Stickers {
  companion object {
    val type: ObjectType = ObjectType.Builder("Stickers").build()
  }
}
