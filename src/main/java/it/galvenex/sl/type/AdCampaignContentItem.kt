/*
 * Apollo interface type descriptor for the "AdCampaignContentItem" GraphQL interface.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.InterfaceType

class AdCampaignContentItem {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("AdCampaignContentItem").build()
    }
}
