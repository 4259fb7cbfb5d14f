/*
 * Sealed set of campaign parts; each subclass passes its own identifier up as the shared id, so
 * mixed items can be keyed the same way.
 */
package it.galvenex.sl.model.campaign

import it.galvenex.sl.query.AdCampaignQuery

sealed class MultiCampaignItem(val id: String) {
    /**
     * The content is mutable and nullable; the id comes from campaignId, not from component.
     */
    data class CampaignComponent(
        var content: AdCampaignContent ?,
        val component: String,
        val campaignId: String
    ): MultiCampaignItem(campaignId)
    data class CampaignVideo(
        var content: AdCampaignQuery.OnAdCampaignVideo,
        val videoId: String
    ): MultiCampaignItem(videoId)
    data class CampaignLookbook(
        var content: AdCampaignQuery.OnAdCampaignLookbook,
        val lookbookId: String
    ): MultiCampaignItem(lookbookId)
    data class CampaignPicturesCollection(
        var content: AdCampaignQuery.OnAdCampaignPicturesCollection,
        val picturesCollectionId: String
    ): MultiCampaignItem(picturesCollectionId)
    /**
     * Unlike its siblings, this identifier is a var, but reassigning it later leaves the inherited
     * id unchanged.
     */
    data class CampaignWebViewRedirection(
        var content: AdCampaignQuery.OnAdCampaignWebviewRedirection,
        var webViewRedirectionId: String
    ): MultiCampaignItem(webViewRedirectionId)
}
