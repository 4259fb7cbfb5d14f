/*
 * Binds the GraphQL scalar Boolean to kotlin.Boolean through a CustomScalarType.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
