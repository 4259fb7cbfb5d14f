/*
 * Describes a GraphQL query that fetches ad campaigns matching one uuid, with optional paging and
 * picture-sizing variables. Variables are written through the variables adapter, and the response
 * is parsed by the response adapter into Data and its nested campaign and picture classes.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.SingleCampaignQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.SingleCampaignQuery_VariablesAdapter
import it.galvenex.sl.query.selections.SingleCampaignQuerySelections
import it.galvenex.sl.type.Query

/**
 * Optional.Absent means a variable is not set, which differs from Optional.Present(null), where
 * the null is given explicitly.
 */
data class SingleCampaignQuery(
    val uuid: String,
    val page: Optional<Int?> = Optional.Absent,
    val itemsPerPage: Optional<Int?> = Optional.Absent,
    val size: Optional<Int?> = Optional.Absent,
    val scaleFactor: Optional<Int?> = Optional.Absent
) : it.galvenex.sl.type.Query<SingleCampaignQuery.Data> {
    /**
     * The campaign list itself may be null, so callers must handle both a null list and an empty
     * one.
     */
    data class Data(
        val singleAdCampaigns: List<SingleAdCampaign>?
    ) : it.galvenex.sl.type.Query.Data

    data class SingleAdCampaign(
        val id: String,
        val title: String,
        val description: String,
        val pictures: List<Picture>
    )

    data class Picture(
        val url: String,
        val width: Int?,
        val height: Int?
    )

    override fun adapter(): Adapter<Data> = SingleCampaignQuery_ResponseAdapter.Data.obj()

    /**
     * Roots the selection tree at a field named "data" of the Query type, using the generated root
     * selections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Query.type).selections(SingleCampaignQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        SingleCampaignQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    companion object {
        const val OPERATION_ID: String = "9835c47ecaa1df14f60a32884169ba67d1bc188524d98aa4e8699367814a57a7"
        const val OPERATION_NAME: String = "SingleCampaignQuery"
        /**
         * The uuid is wrapped in a one-element uuids list inside filters, next to page and
         * itemsPerPage, while size and scaleFactor go to the nested pictures field.
         */
        val OPERATION_DOCUMENT: String
            get() = "query SingleCampaignQuery(\$uuid: String!, \$page: Int, \$itemsPerPage: Int, \$size: Int, \$scaleFactor: Int) { singleAdCampaigns(filters: { uuids: [\$uuid] page: \$page itemsPerPage: \$itemsPerPage } ) { id title description pictures(size: \$size, scaleFactor: \$scaleFactor) { url width height } } }"
    }
}
