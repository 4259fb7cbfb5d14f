/*
 * Exposes the GraphQL object type TrunkshowLook as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class TrunkshowLook {
  companion object {
    val type: ObjectType = ObjectType.Builder("TrunkshowLook")

        .build()
  }
}
