package it.galvenex.sl.query

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.n
import com.apollographql.apollo3.api.q0
import com.apollographql.apollo3.api.t0
import com.apollographql.apollo3.api.w

import it.galvenex.sl.query.adapter.GetStickerQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetStickerQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetStickerQuerySelections
import it.galvenex.sl.type.Query

/**
 * As a data class, two queries are equal exactly when their uuids are equal.
 */
data class GetStickerQuery(val uuids: q0<List<String>?> = q0.a.b) : t0<GetStickerQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "58437b88bc6a758e948d77f9fe80687d8ef53d94f1c3a1e7b3449b9929aa2cda"

        /**
         * The document takes uuids as a list of non-null strings, and passes it as the stickers
         * filter.
         */
        val OPERATION_DOCUMENT: String =
            "query GetSticker(\$uuids: [String!]) { stickers(filters: { uuids: \$uuids } ) { id component title assets public explicit } }"

        const val OPERATION_NAME: String = "GetSticker"
    }

    override fun adapter(): b<Data> = GetStickerQuery_ResponseAdapter.Data.d()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): n = n.a("data", Query.type).e(GetStickerQuerySelections.__root).c()

    override fun serializeVariables(
        writer: g,
        customScalarAdapters: w,
    ) {
        // Writes uuids for the $uuids variable, so the property name must stay matched to the
        // document.
        GetStickerQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Each sticker may be null, and so may each asset entry, so both need null checks.
     */
    data class Data(val stickers: List<Sticker?>) : t0.a

    data class Sticker(
        val id: String?,
        val component: String?,
        val title: String?,
        val assets: List<String?>,
        val `public`: Boolean?,
        val explicit: Boolean?,
    )
}
