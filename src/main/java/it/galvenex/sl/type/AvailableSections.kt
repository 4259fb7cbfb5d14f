/*
 * Exposes the schema ObjectType for AvailableSections; the class has no members.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class AvailableSections {
  companion object {
    val type: ObjectType = ObjectType.Builder("AvailableSections").build()
  }
}
