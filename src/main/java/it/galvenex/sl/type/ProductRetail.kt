/*
 * Describes the ProductRetail object type as implementing the ProductInterface interface type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ProductRetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductRetail").interfaces(listOf(ProductInterface.type)).build()
  }
}
