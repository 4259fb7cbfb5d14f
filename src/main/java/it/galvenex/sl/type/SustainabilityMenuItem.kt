/*
 * Exposes the GraphQL object type named SustainabilityMenuItem as a shared descriptor.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class SustainabilityMenuItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("SustainabilityMenuItem").build()
  }
}
