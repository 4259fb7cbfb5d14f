/*
 * Exposes the descriptor for the Item interface type as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.InterfaceType

class Item {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Item").build()
  }
}
