/*
 * Queries getNewArrivalsFilterMap for one store, optionally narrowed to a set of genders. It reads
 * back colors, macro category ids, materials and catalogue size key/value pairs.
 * serializeVariables() writes storeCode and genders through the variables adapter. adapter()
 * parses the reply into Data, GetNewArrivalsFilterMap and CatalogueSize.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.NewInStoreOtherFiltersQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.NewInStoreOtherFiltersQuery_VariablesAdapter
import it.galvenex.sl.query.selections.NewInStoreOtherFiltersQuerySelections

data class NewInStoreOtherFiltersQuery(
    val storeCode: String,
    val genders: Optional<List<String>?> = Optional.Absent
) : Query<NewInStoreOtherFiltersQuery.Data> {
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NewInStoreOtherFiltersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = NewInStoreOtherFiltersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
        .selections(NewInStoreOtherFiltersQuerySelections.__root)
        .build()

    companion object {
        const val OPERATION_ID: String =
            "f68b09bf8093e46914263b3cd3c186fd6493d3223e4d6eb05d9c15aad3bae6bb"

        // $genders is declared [String!], a nullable list of non-null strings, which matches
        // List<String>? inside Optional. It is nested under productFilter, while storeCode sits
        // directly in filters.
        val OPERATION_DOCUMENT: String
            get() = "query newInStoreOtherFilters(" +
                "${'$'}storeCode: String!, " +
                "${'$'}genders: [String!]" +
            ") { getNewArrivalsFilterMap(filters: { storeCode: " +
            "${'$'}storeCode productFilter: { genders: " +
            "${'$'}genders } " +
            " } ) { colors macroCategoryIds materials catalogueSizes { " +
            "key value } } }"

        const val OPERATION_NAME: String = "newInStoreOtherFilters"
    }

    data class Data(
        val getNewArrivalsFilterMap: GetNewArrivalsFilterMap
    ) : Query.Data

    data class GetNewArrivalsFilterMap(
        val colors: List<String?>?,
        val macroCategoryIds: List<String>?,
        val materials: List<String?>?,
        val catalogueSizes: List<CatalogueSize?>?
    )

    data class CatalogueSize(
        val key: String?,
        val value: String?
    )
}
