/*
 * Declares the GraphQL object type named CountryContact for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class CountryContact {
  companion object {
    val type: ObjectType = ObjectType.Builder("CountryContact").build()
  }
}
