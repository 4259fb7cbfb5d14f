/*
 * Exposes the LocalisedSize object type's descriptor as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class LocalisedSize {
  companion object {
    val type: ObjectType = ObjectType.Builder("LocalisedSize").build()
  }
}
