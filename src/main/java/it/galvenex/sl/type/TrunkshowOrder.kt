/*
 * Exposes the GraphQL object type TrunkshowOrder as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class TrunkshowOrder {
  companion object {
    val type: ObjectType = ObjectType.Builder("TrunkshowOrder")

        .build()
  }
}
