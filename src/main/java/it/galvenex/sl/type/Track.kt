/*
 * Exposes the GraphQL object type Track as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Track {
  companion object {
    val type: ObjectType = ObjectType.Builder("Track")

        .build()
  }
}
