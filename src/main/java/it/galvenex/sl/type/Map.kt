/*
 * Exposes the schema's Map object type descriptor; inside this package the name shadows Kotlin's
 * Map.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Map {
  companion object {
    val type: ObjectType = ObjectType.Builder("Map").build()
  }
}
