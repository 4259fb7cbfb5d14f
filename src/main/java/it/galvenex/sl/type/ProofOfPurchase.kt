/*
 * Holds the schema description of the GraphQL object type ProofOfPurchase.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ProofOfPurchase {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProofOfPurchase").build()
  }
}
