/*
 * Registers SubItemInterface as a GraphQL interface type, not an object type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.InterfaceType

class SubItemInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("SubItemInterface").build()
  }
}
