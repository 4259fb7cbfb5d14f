/*
 * Exposes only a named ObjectType descriptor for the PhotoFilter schema type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class PhotoFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PhotoFilter")
      .build()

  }

}
