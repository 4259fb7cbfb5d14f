/*
 * Campaign display content; only the title is required, other fields may be null.
 */
package it.galvenex.sl.model.campaign

data class AdCampaignContent(
    val title: String,
    val titleColor: String?,
    val description: String?,
    val coverImageURL: String?
)
