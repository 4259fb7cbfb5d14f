/*
 * Exposes the GraphQL object type TypeSize as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class TypeSize {
  companion object {
    val type: ObjectType = ObjectType.Builder("TypeSize")

        .build()
  }
}
