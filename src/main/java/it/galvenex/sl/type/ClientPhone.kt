/*
 * Declares the GraphQL object type named ClientPhone for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ClientPhone {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClientPhone").build()
  }
}
