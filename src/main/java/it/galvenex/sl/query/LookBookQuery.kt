/*
 * Describes a GraphQL query that fetches lookbooks filtered by one uuid, along with their looks
 * and image URLs, and the Kotlin types the reply is parsed into. An instance carries the query
 * variables. serializeVariables hands them to the variables adapter, which writes them as JSON,
 * and adapter() gives the response adapter that builds Data from the reply. rootField links the
 * result to the Query type and the generated selection set. The companion object holds the fixed
 * document text, name and id.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.LookBookQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.LookBookQuery_VariablesAdapter
import it.galvenex.sl.query.selections.LookBookQuerySelections
import it.galvenex.sl.type.LookbookCoverType
import it.galvenex.sl.type.Query

import java.util.Date

data class LookBookQuery(
    val uuid: String,
    val size: Optional<Int?> = Optional.Absent,
    val pictureSize: Optional<String?> = Optional.Absent,
    val scaleFactor: Optional<Int?> = Optional.Absent,
) : it.galvenex.sl.type.Query<LookBookQuery.Data> {

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = Query.type,
        ).selections(
            selections = LookBookQuerySelections.__root,
        ).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LookBookQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = LookBookQuery_ResponseAdapter.Data.obj()

    companion object {
        const val OPERATION_ID: String = "e4847696963bdfd24eb5afe36333227520bd7fa39c72518072f0bfc92f32e1dc"

        const val OPERATION_NAME: String = "LookBookQuery"

        // This has a getter rather than a const, so the string is rebuilt on each access. The
        // single uuid is wrapped in a one-element uuids filter, which is why the result is still a
        // list. size and scaleFactor feed both coverImageURL and each look's imageURL filter,
        // while pictureSize is used only as the look filter id.
        val OPERATION_DOCUMENT: String
          get() =
            buildString {
              append("query LookBookQuery(${'$'}uuid: String!, ${'$'}size: Int, ${'$'}pictureSize: String, ${'$'}scaleFactor: Int)")
              append(" { lookbooks(filters: { uuids: [${'$'}uuid] } ) { id title component description coverVideoURL expireAt coverImageURL(size: ${'$'}size, scaleFactor: ${'$'}scaleFactor) screenRatio preferredContentType looks { isInLoveWall id imageURL(filters: [{ id: ${'$'}pictureSize size: ${'$'}size scaleFactor: ${'$'}scaleFactor } ]) { id url } component stylecolors } } }")
            }
    }

    data class Data(
        val lookbooks: List<Lookbook>,
    ) : it.galvenex.sl.type.Query.Data

    data class Lookbook(
        val id: String,
        val title: String,
        val component: String,
        val description: String?,
        val coverVideoURL: String?,
        val expireAt: Date?,
        val coverImageURL: String?,
        val screenRatio: Double?,
        val preferredContentType: LookbookCoverType,
        val looks: List<Look>,
    )

    data class Look(
        val isInLoveWall: Boolean?,
        val id: String,
        val imageURL: List<ImageURL?>?,
        val component: String,
        val stylecolors: List<String?>,
    )

    /**
     * Callers must null-check at three levels: the imageURL list on Look, each entry in it, and id
     * and url within each entry.
     */
    data class ImageURL(
        val id: String?,
        val url: String?,
    )
}
