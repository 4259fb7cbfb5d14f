/*
 * Declares the GraphQL object type named EcomURLs for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class EcomURLs {
  companion object {
    val type: ObjectType = ObjectType.Builder("EcomURLs").build()
  }
}
