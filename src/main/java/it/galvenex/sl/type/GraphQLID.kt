/*
 * Binds the GraphQL scalar ID to kotlin.String, not to a numeric type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
