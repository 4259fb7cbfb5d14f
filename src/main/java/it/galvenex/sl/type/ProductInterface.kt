/*
 * Exposes ProductInterface as a GraphQL interface type, which ProductRetail implements.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.InterfaceType

class ProductInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("ProductInterface").build()
  }
}
