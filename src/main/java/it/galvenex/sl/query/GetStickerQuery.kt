/*
 * Builds the GetSticker query, which fetches stickers filtered by an optional list of uuids. The
 * constructor property carries the variable, serializeVariables hands this whole instance to the
 * generated variables adapter, and adapter() turns the response into Data holding Sticker entries.
 * Because it is a data class, two queries are equal only when their uuids match.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CustomScalarAdapters

import it.galvenex.sl.query.adapter.GetStickerQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetStickerQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetStickerQuerySelections
import it.galvenex.sl.type.Query

/**
 * Optional.Absent, the default, keeps an unset filter apart from Optional.Present(null), which
 * supplies null explicitly for the nullable $uuids variable.
 */
data class GetStickerQuery(val uuids: Optional<List<String>?> = Optional.Absent) : Query<GetStickerQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "58437b88bc6a758e948d77f9fe80687d8ef53d94f1c3a1e7b3449b9929aa2cda"

        val OPERATION_DOCUMENT: String =
            "query GetSticker(\$uuids: [String!]) { stickers(filters: { uuids: \$uuids } ) { id component title assets public explicit } }"

        const val OPERATION_NAME: String = "GetSticker"
    }

    override fun adapter(): Adapter<Data> = GetStickerQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(GetStickerQuerySelections.__root).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        GetStickerQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Neither a sticker nor an asset entry can be null; the schema declares both lists non-null.
     */
    data class Data(val stickers: List<Sticker>) : Query.Data

    /**
     * Every scalar field is nullable except assets, a non-null list; public is written in
     * backticks because it is a Kotlin modifier keyword.
     */
    data class Sticker(
        val id: String?,
        val component: String?,
        val title: String?,
        val assets: List<String>,
        val `public`: Boolean?,
        val explicit: Boolean?,
    )
}
