/*
 * Exposes the GraphQL object type TrunkshowEvent as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class TrunkshowEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("TrunkshowEvent")

        .build()
  }
}
