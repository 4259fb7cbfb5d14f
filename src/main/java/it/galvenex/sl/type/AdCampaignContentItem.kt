package it.galvenex.sl.type

import com.apollographql.apollo3.api.h0

class AdCampaignContentItem {
    companion object {
        /**
         * Built once, on first access to the companion, and shared by every caller.
         */
        val type: h0 = h0.a("AdCampaignContentItem").a()
    }
}
