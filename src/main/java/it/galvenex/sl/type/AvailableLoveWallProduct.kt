/*
 * Exposes the schema ObjectType for AvailableLoveWallProduct; the class has no members.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class AvailableLoveWallProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("AvailableLoveWallProduct").build()
  }
}
