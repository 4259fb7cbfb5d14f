/*
 * Exposes the GraphQL object type SkuInfo_, which is kept apart from SkuInfo.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class SkuInfo_ {
  companion object {
    val type: ObjectType = ObjectType.Builder("SkuInfo_").build()
  }
}
