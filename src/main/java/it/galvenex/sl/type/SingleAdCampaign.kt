/*
 * Holds the schema description of the GraphQL object type SingleAdCampaign.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class SingleAdCampaign {
  companion object {
    val type: ObjectType = ObjectType.Builder("SingleAdCampaign").build()
  }
}
