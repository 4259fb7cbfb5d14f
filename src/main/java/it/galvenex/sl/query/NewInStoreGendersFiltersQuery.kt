/*
 * Sends the same request shape as the combined filters query, but selects only genders, so the
 * parsed GetNewArrivalsFilterMap has a single field. storeCode is the only variable, and
 * serializeVariables() passes this whole instance to the generated variables adapter. adapter()
 * turns the response JSON into Data, and name() returns the lower-case operation name exactly as
 * it appears in the document.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.NewInStoreGendersFiltersQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.NewInStoreGendersFiltersQuery_VariablesAdapter
import it.galvenex.sl.query.selections.NewInStoreGendersFiltersQuerySelections

data class NewInStoreGendersFiltersQuery(
    val storeCode: String
) : Query<NewInStoreGendersFiltersQuery.Data> {
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NewInStoreGendersFiltersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = NewInStoreGendersFiltersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
        .selections(NewInStoreGendersFiltersQuerySelections.__root)
        .build()

    companion object {
        const val OPERATION_ID: String =
            "d213d9aa6cffb3f41f997e9c5cb2d81326b024cdf6a812e49343fabad44669b1"

        // The ${'$'} escapes keep $storeCode as a GraphQL variable reference. It is declared
        // String!, which matches the non-null Kotlin String constructor parameter.
        val OPERATION_DOCUMENT: String
            get() = "query newInStoreGendersFilters(" +
                "${'$'}storeCode: String!" +
            ") { getNewArrivalsFilterMap(filters: { storeCode: " +
            "${'$'}storeCode } ) { genders } }"

        const val OPERATION_NAME: String = "newInStoreGendersFilters"
    }

    data class Data(
        val getNewArrivalsFilterMap: GetNewArrivalsFilterMap
    ) : Query.Data

    data class GetNewArrivalsFilterMap(
        val genders: List<String?>?
    )
}
