/*
 * Exposes the GraphQL object type SkuAvailability_, which is kept apart from SkuAvailability.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class SkuAvailability_ {
  companion object {
    val type: ObjectType = ObjectType.Builder("SkuAvailability_").build()
  }
}
