/*
 * Declares the Upload custom scalar and maps it to Apollo's own Upload class.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.CustomScalarType

class Upload {
  companion object {
    val type: CustomScalarType = CustomScalarType("Upload",
        "com.apollographql.apollo3.api.Upload")
  }
}
