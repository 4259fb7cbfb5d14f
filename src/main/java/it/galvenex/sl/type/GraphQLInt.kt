/*
 * Binds the GraphQL scalar Int to kotlin.Int through a CustomScalarType.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
