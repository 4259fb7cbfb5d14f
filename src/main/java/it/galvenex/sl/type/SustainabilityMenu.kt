/*
 * Exposes the GraphQL object type named SustainabilityMenu as a shared descriptor.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class SustainabilityMenu {
  companion object {
    val type: ObjectType = ObjectType.Builder("SustainabilityMenu").build()
  }
}
