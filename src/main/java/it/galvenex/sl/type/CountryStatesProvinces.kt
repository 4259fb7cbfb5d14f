/*
 * Declares the GraphQL object type named CountryStatesProvinces for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class CountryStatesProvinces {
  companion object {
    val type: ObjectType = ObjectType.Builder("CountryStatesProvinces").build()
  }
}
