/*
 * Exposes the GraphQL object type TrunkshowRecap as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class TrunkshowRecap {
  companion object {
    val type: ObjectType = ObjectType.Builder("TrunkshowRecap")

        .build()
  }
}
