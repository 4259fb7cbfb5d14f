/*
 * Registers SustainabilityBlockContent as a GraphQL interface type, not as an object type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.InterfaceType

class SustainabilityBlockContent {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("SustainabilityBlockContent").build()
  }
}
