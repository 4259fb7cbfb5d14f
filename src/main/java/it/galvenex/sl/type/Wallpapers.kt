/*
 * Exposes the GraphQL object type Wallpapers as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Wallpapers {
  companion object {
    val type: ObjectType = ObjectType.Builder("Wallpapers")

        .build()
  }
}
