/*
 * Holds the schema description of the GraphQL object type named PrivacyPolicy.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class PrivacyPolicy {
  companion object {
    val type: ObjectType = ObjectType.Builder("PrivacyPolicy").build()
  }
}
