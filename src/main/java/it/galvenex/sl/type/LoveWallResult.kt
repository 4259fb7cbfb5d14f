/*
 * Exposes the LoveWallResult object type's descriptor as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class LoveWallResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("LoveWallResult").build()
  }
}
