/*
 * Declares the GraphQL object type named CustomerLook for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class CustomerLook {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomerLook").build()
  }
}
