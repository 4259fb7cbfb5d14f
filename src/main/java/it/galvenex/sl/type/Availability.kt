/*
 * Exposes the schema ObjectType for Availability; the class has no members.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Availability {
  companion object {
    val type: ObjectType = ObjectType.Builder("Availability").build()
  }
}
