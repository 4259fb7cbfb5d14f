/*
 * Holds the schema description of the GraphQL object type named RiveDroite.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class RiveDroite {
  companion object {
    val type: ObjectType = ObjectType.Builder("RiveDroite").build()
  }
}
