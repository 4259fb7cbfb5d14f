/*
 * Declares the URL custom scalar, mapped to kotlin.Any, so its values carry no specific Kotlin
 * type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.CustomScalarType

class URL {
  companion object {
    val type: CustomScalarType = CustomScalarType("URL", "kotlin.Any")
  }
}
