/*
 * Binds the GraphQL scalar String to kotlin.String through a CustomScalarType.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
