/*
 * Exposes the GraphQL object type named SkuPrice as a shared descriptor.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class SkuPrice {
  companion object {
    val type: ObjectType = ObjectType.Builder("SkuPrice").build()
  }
}
