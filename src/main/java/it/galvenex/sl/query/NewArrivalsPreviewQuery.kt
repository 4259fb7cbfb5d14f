/*
 * Describes one GraphQL query that fetches a store's new arrivals, filtered by category, gender,
 * material, color and size and paged by cursor and limit. The class's properties are the query's
 * variables, and serializeVariables writes them through the variables adapter. adapter() parses
 * the response into Data, then GetNewArrivals, then a list of Content, each wrapping the
 * ProductElementService fragment. document(), id() and name() return the constants in the
 * companion object.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.NewArrivalsPreviewQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.NewArrivalsPreviewQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.ProductElementService
import it.galvenex.sl.query.selections.NewArrivalsPreviewQuerySelections

/**
 * Only storeCode is required, since the document declares it String!. An Optional.Absent variable
 * is left out of the request, while Optional.Present(null) sends an explicit null.
 */
data class NewArrivalsPreviewQuery(
    val storeCode: String,
    val cursor: Optional<Int?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val categoryIds: Optional<List<String>?> = Optional.Absent,
    val genders: Optional<List<String>?> = Optional.Absent,
    val materials: Optional<List<String>?> = Optional.Absent,
    val colors: Optional<List<String>?> = Optional.Absent,
    val sizes: Optional<List<String>?> = Optional.Absent,
) : Query<NewArrivalsPreviewQuery.Data> {
    override fun adapter(): Adapter<Data> = NewArrivalsPreviewQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * getNewArrivals is nullable, so a null field in the response yields Data(null) instead of a
     * parse failure.
     */
    data class Data(
        val getNewArrivals: GetNewArrivals?,
    ) : Query.Data

    data class GetNewArrivals(
        val contents: List<Content>?,
        val cursor: Int?,
    )

    /**
     * The document asks for __typename next to the fragment spread, so each content keeps its
     * concrete type name.
     */
    data class Content(
        val __typename: String,
        val productElementService: ProductElementService,
    )

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(NewArrivalsPreviewQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NewArrivalsPreviewQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID: String = "af1f58860d155cd5e6077452516ed946c9aa3c817d86fcfd5b7d96e32baaf45c"
        const val OPERATION_NAME: String = "NewArrivalsPreviewQuery"
        /**
         * The getter builds the string on each read. Each ${'$'} produces a literal dollar sign,
         * because a bare $ would start a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "query NewArrivalsPreviewQuery(${'$'}storeCode: String!, ${'$'}cursor: Int, ${'$'}limit: Int, ${'$'}categoryIds: [String!], ${'$'}genders: [String!], ${'$'}materials: [String!], ${'$'}colors: [String!], ${'$'}sizes: [String!]) { getNewArrivals(filters: { storeCode: ${'$'}storeCode cursor: ${'$'}cursor limit: ${'$'}limit productFilter: { genders: ${'$'}genders materials: ${'$'}materials colors: ${'$'}colors sizes: ${'$'}sizes categoryIds: ${'$'}categoryIds }  } ) { contents { __typename ...ProductElementService } cursor } }  fragment PictureElement on ProductMedia { versions { type url } }  fragment ProductElementService on Product { pictures { __typename ...PictureElement } description localizedDescription { code name description } }"
    }
}
