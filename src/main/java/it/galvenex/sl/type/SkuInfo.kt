/*
 * Exposes the GraphQL object type named SkuInfo as a shared descriptor.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class SkuInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("SkuInfo").build()
  }
}
