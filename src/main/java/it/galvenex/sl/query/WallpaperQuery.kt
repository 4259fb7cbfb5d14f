/*
 * Describes a GraphQL query that fetches wallpapers for a single id, with optional paging and
 * image size, and gives the typed shape of its response. An instance carries the query variables,
 * which serializeVariables writes out. document() supplies the query text, and adapter() turns the
 * response JSON into Data. Each Data entry is a Wallpaper holding its nested Wallpaper1 images and
 * an optional Footer.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.WallpaperQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.WallpaperQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.FooterElement
import it.galvenex.sl.query.selections.WallpaperQuerySelections
import it.galvenex.sl.type.WallpapersCoverType

/**
 * Optional keeps an omitted variable (Absent, the default here) apart from one sent as an explicit
 * null (Present(null)).
 */
data class WallpaperQuery(
    val id: String,
    val page: Optional<Int?> = Optional.Absent,
    val itemsPerPage: Optional<Int?> = Optional.Absent,
    val size: Optional<Int?> = Optional.Absent
) : Query<WallpaperQuery.Data> {
    data class Data(
        val wallpapers: List<Wallpaper>
    ) : Query.Data

    /**
     * Fields follow the selection set in OPERATION_DOCUMENT, and the nullable ones match the
     * nullable selections, so both must change together.
     */
    data class Wallpaper(
        val id: String,
        val title: String,
        val description: String?,
        val coverImageURL: String?,
        val coverVideoURL: String?,
        val preferredContentType: WallpapersCoverType,
        val wallpapers: List<Wallpaper1>,
        val isPublic: Boolean?,
        val isExplicit: Boolean?,
        val footer: Footer?
    )

    data class Wallpaper1(
        val id: String,
        val imageURL: String?
    )

    /**
     * The document selects __typename next to the FooterElement spread, so the footer's concrete
     * type travels with the fragment data.
     */
    data class Footer(
        val __typename: String,
        val footerElement: FooterElement
    )

    /**
     * obj() wraps the Data adapter so that the response's data object is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> = WallpaperQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The selection tree must stay in line with the document text, or selected fields will not
     * line up with the response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
    .selections(WallpaperQuerySelections.__root)
    .build()

    /**
     * All four variables go through the variables adapter, which is the point where Absent and
     * Present values are told apart.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        WallpaperQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    companion object {
        const val OPERATION_ID: String = "de2f5bf75faf1337efcae0b7a35b6f7cebd9510fee2f4a4edd2e4a57d4e25607"
        /**
         * The single id is wrapped as the one-item list uuids ($id), so the result is still a list. $size sizes
         * both the cover and each item image, with scaleFactor fixed at 1. The FooterElement
         * fragment text must match the fragment class and its adapter.
         */
        val OPERATION_DOCUMENT: String
            get() = "query WallpaperQuery(\$id: String!, \$page: Int, \$itemsPerPage: Int, \$size: Int) { wallpapers(filters: { uuids: [\$id] page: \$page itemsPerPage: \$itemsPerPage } ) { id title description coverImageURL(size: \$size, scaleFactor: 1) coverVideoURL preferredContentType wallpapers { id imageURL(size: \$size, scaleFactor: 1) } isPublic isExplicit footer { __typename ...FooterElement } } }  fragment FooterElement on Footer { text suggested { __typename id title component explicit public thumbnail ... on RelatedContent { id title thumbnail component explicit public } ... on LookbookRelated { id title thumbnail component explicit public } ... on SelfRelated { id title thumbnail component explicit public } ... on WallpaperRelated { id title thumbnail component explicit public } ... on AdCampaignsRelated { id title thumbnail component explicit public } ... on SingleAdCampaignsRelated { id title thumbnail component explicit public } } }"
        /**
         * Must equal the name declared after "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "WallpaperQuery"
    }
}
