/*
 * Declares the GraphQL object type named Checkbox for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Checkbox {
  companion object {
    val type: ObjectType = ObjectType.Builder("Checkbox").build()
  }
}
