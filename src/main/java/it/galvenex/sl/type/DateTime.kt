/*
 * Declares the DateTime custom scalar, bound by class name to java.util.Date.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "java.util.Date")
  }
}
