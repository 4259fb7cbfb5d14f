/*
 * Exposes Price as a GraphQL interface type rather than an object type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.InterfaceType

class Price {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Price").build()
  }
}
