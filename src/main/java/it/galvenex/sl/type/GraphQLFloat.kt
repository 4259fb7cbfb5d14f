/*
 * Binds the GraphQL scalar Float to kotlin.Float through a CustomScalarType.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
