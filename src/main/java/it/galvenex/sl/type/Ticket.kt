/*
 * Exposes the GraphQL object type named Ticket as a shared descriptor.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Ticket {
  companion object {
    val type: ObjectType = ObjectType.Builder("Ticket").build()
  }
}
