/*
 * Exposes the GraphQL object type named StreamingUrl as a shared descriptor.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class StreamingUrl {
  companion object {
    val type: ObjectType = ObjectType.Builder("StreamingUrl").build()
  }
}
