/*
 * Exposes the GraphQL object type Wallpaper as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Wallpaper {
  companion object {
    val type: ObjectType = ObjectType.Builder("Wallpaper")

        .build()
  }
}
