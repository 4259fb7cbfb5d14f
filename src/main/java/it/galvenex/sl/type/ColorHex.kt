/*
 * Declares the GraphQL object type named ColorHex for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ColorHex {
  companion object {
    val type: ObjectType = ObjectType.Builder("ColorHex").build()
  }
}
