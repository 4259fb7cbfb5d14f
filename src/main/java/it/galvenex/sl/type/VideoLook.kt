/*
 * Exposes the GraphQL object type VideoLook as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class VideoLook {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoLook")

        .build()
  }
}
