/*
 * Declares the Validformat custom scalar, whose values map to kotlin.String.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.CustomScalarType

class Validformat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Validformat", "kotlin.String")
  }
}
