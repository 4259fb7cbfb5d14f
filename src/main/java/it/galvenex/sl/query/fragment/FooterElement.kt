/*
 * Models the data of an Apollo GraphQL footer fragment: nullable footer text and a list of
 * suggested items. Each suggested item carries its own id, title, component, flags and thumbnail.
 * It also holds one non-null OnRelatedContent block and five nullable blocks, all with the same
 * six fields. The classes are plain immutable holders.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Footer fragment
 */
data class FooterElement(
    val text: String?,
    val suggested: List<Suggested>,
    ) : Fragment.Data {

    /**
     * __typename holds the item's GraphQL type name. Backticks let the field keep the name public,
     * which is a Kotlin modifier.
     */
    data class Suggested(
        val __typename: String,
        val id: String,
        val title: String,
        val component: String,
        val explicit: Boolean?,
        val `public`: Boolean?,
        val thumbnail: String?,
        val onRelatedContent: OnRelatedContent,
        val onLookbookRelated: OnLookbookRelated?,
        val onSelfRelated: OnSelfRelated?,
        val onWallpaperRelated: OnWallpaperRelated?,
        val onAdCampaignsRelated: OnAdCampaignsRelated?,
        val onSingleAdCampaignsRelated: OnSingleAdCampaignsRelated?
    )

    /**
     * The only non-null block on Suggested.
     */
    data class OnRelatedContent(
        val id: String,
        val title: String,
        val thumbnail: String?,
        val component: String,
        val explicit: Boolean?,
        val `public`: Boolean?
    )
    /**
     * Nullable on Suggested.
     */
    data class OnLookbookRelated(
        val id: String,
        val title: String,
        val thumbnail: String?,
        val component: String,
        val explicit: Boolean?,
        val `public`: Boolean?
    )
    /**
     * Nullable on Suggested.
     */
    data class OnSelfRelated(
        val id: String,
        val title: String,
        val thumbnail: String?,
        val component: String,
        val explicit: Boolean?,
        val `public`: Boolean?
    )
    /**
     * Nullable on Suggested.
     */
    data class OnWallpaperRelated(
        val id: String,
        val title: String,
        val thumbnail: String?,
        val component: String,
        val explicit: Boolean?,
        val `public`: Boolean?
    )
    /**
     * Nullable on Suggested.
     */
    data class OnAdCampaignsRelated(
        val id: String,
        val title: String,
        val thumbnail: String?,
        val component: String,
        val explicit: Boolean?,
        val `public`: Boolean?
    )

    /**
     * Nullable on Suggested, and the same six fields as the other blocks.
     */
    data class OnSingleAdCampaignsRelated(
        val id: String,
        val title: String,
        val thumbnail: String?,
        val component: String,
        val explicit: Boolean?,
        val `public`: Boolean?
    )
}
