/*
 * Describes a GraphQL query for one podcast by its uuid and Kotlin types for the typed result. The
 * query object supplies its operation id, name and text, and hands variable serialization and
 * response parsing to generated adapter objects. Parsed responses become nested immutable data
 * classes, from Data down to Podcast, StreamingUrl and Suggested entries.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.GetPodCastQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetPodCastQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetPodCastQuerySelections
import it.galvenex.sl.type.StreamingPlatform

/**
 * By Apollo's Optional rules, leaving size as Optional.Absent keeps the variable out of the
 * request, while Optional.Present(null) sends an explicit null.
 */
data class GetPodCastQuery(
    val uuid: String,
    val size: Optional<Int?> = Optional.Absent,
) : Query<GetPodCastQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The variables adapter writes this instance's uuid and size as the operation's JSON
        // variables.
        GetPodCastQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GetPodCastQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data", typed as Query, and carries the generated selection set that
     * mirrors OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(GetPodCastQuerySelections.__root).build()

    data class Data(
        val podcasts: List<Podcast>?,
    ) : Query.Data

    data class Podcast(
        val id: String,
        val component: String,
        val title: String,
        val coverImageURL: String?,
        val shareUrl: String,
        val episode: String?,
        val season: String?,
        val streamingUrls: List<StreamingUrl>?,
        val suggested: List<Suggested>?,
    )

    data class StreamingUrl(
        val name: StreamingPlatform?,
        val url: String?,
    )

    data class Suggested(
        val id: String,
        val title: String,
        val thumbnail: String?,
    )

    companion object {
        const val OPERATION_ID: String = "cca4ce4167f4536918d7d11757c89d465d11b3ed2c33d1459de0e4248c910e90"
        const val OPERATION_NAME: String = "getPodCast"
        /**
         * The single uuid is wrapped in a one-element list for podcasts(uuids:). The optional size
         * goes only to coverImageURL, whose scaleFactor is fixed at 1.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query getPodCast(\$uuid: String!, \$size: Int) { podcasts(uuids: [\$uuid]) { id component title coverImageURL(size: \$size, scaleFactor: 1) shareUrl episode season streamingUrls { name url } suggested { id title thumbnail } } }"
    }
}
