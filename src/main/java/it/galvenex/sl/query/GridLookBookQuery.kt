/*
 * Describes a GraphQL query that fetches the looks of the lookbook whose uuid matches, each with a
 * small image URL. The class carries the variables and the fixed id, name and document, and passes
 * response parsing and variable writing to the generated adapters; the types from Data down to
 * ImageURL mirror the selection set.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GridLookBookQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GridLookBookQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GridLookBookQuerySelections

/**
 * Optional.Absent for size marks $size as not supplied, unlike Optional.Present(null), which is an
 * explicit null.
 */
data class GridLookBookQuery(
    val uuid: String,
    val size: Optional<Int?> = Optional.Absent
) : Query<GridLookBookQuery.Data> {
    data class Data(
        val lookbooks: List<Lookbook>
    ) : Query.Data

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> =
            GridLookBookQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
      .selections(GridLookBookQuerySelections.__root)
      .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GridLookBookQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Lookbook(
        val looks: List<Look>
    )

    /**
     * imageURL may be null, and it may also hold null entries.
     */
    data class Look(
        val id: String,
        val imageURL: List<ImageURL?>?,
        val component: String
    )

    data class ImageURL(
        val id: String?,
        val url: String?
    )

    companion object {
        const val OPERATION_ID: String = "d34cd204005ab5a6bd4ebae2ecac7343d5735c5c211d674315590aaa4103b2cd"

        const val OPERATION_NAME: String = "GridLookBookQuery"

        // uuid becomes a one-element uuids filter, and $size sets the small image's size with
        // scaleFactor fixed at 1.
        val OPERATION_DOCUMENT: String
            get() = "query GridLookBookQuery(\$uuid: String!, \$size: Int) { lookbooks(filters: { uuids: [\$uuid] } ) { looks { id imageURL(filters: [{ id: \"small\" size: \$size scaleFactor: 1 } ]) { id url } component } } }"
    }
}
