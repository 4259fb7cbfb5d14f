/*
 * Declares the GraphQL object type named ClientEmail for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ClientEmail {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClientEmail").build()
  }
}
