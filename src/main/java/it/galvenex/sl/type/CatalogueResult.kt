/*
 * Declares the GraphQL object type named CatalogueResult for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class CatalogueResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("CatalogueResult").build()
  }
}
