/*
 * Asks for the colours found among a store's new arrivals, optionally narrowed by gender, as an
 * Apollo Kotlin query. The overrides hand Apollo the fixed text, name and identifier from the
 * companion. They write the two variables through NewInStoreColorsFiltersQuery_VariablesAdapter
 * and read the reply through NewInStoreColorsFiltersQuery_ResponseAdapter into Data.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.NewInStoreColorsFiltersQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.NewInStoreColorsFiltersQuery_VariablesAdapter
import it.galvenex.sl.query.selections.NewInStoreColorsFiltersQuerySelections

data class NewInStoreColorsFiltersQuery(
    val storeCode: String,
    val genders: Optional<List<String>?> = Optional.Absent,
) : Query<NewInStoreColorsFiltersQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "1da6b0eaa3796e068b3deb9c6decd0a6149bd8bbceead5fdbfb4a37eef5d8e8d"
        val OPERATION_DOCUMENT: String =
                "query newInStoreColorsFilters(${'$'}storeCode: String!, ${'$'}genders: [String!]) { getNewArrivalsFilterMap(filters: { storeCode: ${'$'}storeCode productFilter: { genders: ${'$'}genders }  } ) { colors } }"

        /**
         * This matches the operation name written in the document text, newInStoreColorsFilters,
         * not the class name.
         */
        const val OPERATION_NAME: String = "newInStoreColorsFilters"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NewInStoreColorsFiltersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = NewInStoreColorsFiltersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
        .selections(NewInStoreColorsFiltersQuerySelections.__root)
        .build()

    /**
     * Unlike getNewArrivals in the new-arrivals query, this top-level field is non-null.
     */
    data class Data(
        val getNewArrivalsFilterMap: GetNewArrivalsFilterMap,
    ) : Query.Data

    /**
     * Both the list and each colour in it may be null, so readers must handle null entries as well
     * as a missing list.
     */
    data class GetNewArrivalsFilterMap(
        val colors: List<String?>?,
    )
}
