/*
 * Declares the GraphQL object type named Category for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Category {
  companion object {
    val type: ObjectType = ObjectType.Builder("Category").build()
  }
}
