/*
 * Exposes the GraphQL object type Header as a companion ObjectType.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Header {
  companion object {
    val type: ObjectType = ObjectType.Builder("Header").build()
  }
}
