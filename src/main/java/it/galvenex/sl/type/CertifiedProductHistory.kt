/*
 * Declares the GraphQL object type named CertifiedProductHistory for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class CertifiedProductHistory {
  companion object {
    val type: ObjectType = ObjectType.Builder("CertifiedProductHistory").build()
  }
}
