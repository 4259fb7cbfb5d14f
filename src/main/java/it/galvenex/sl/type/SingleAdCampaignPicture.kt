/*
 * Holds the schema description of the GraphQL object type SingleAdCampaignPicture.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class SingleAdCampaignPicture {
  companion object {
    val type: ObjectType = ObjectType.Builder("SingleAdCampaignPicture").build()
  }
}
