/*
 * Exposes the descriptor for the LoveWallContent interface type as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.InterfaceType

class LoveWallContent {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("LoveWallContent").build()
  }
}
