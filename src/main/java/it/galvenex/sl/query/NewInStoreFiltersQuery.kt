/*
 * Describes one GraphQL query that asks getNewArrivalsFilterMap for the genders and colors lists
 * of a single store code. The client gets the operation's identity from id(), document() and
 * name(). It writes storeCode as JSON through serializeVariables() and uses adapter() to read the
 * reply into the nested Data and GetNewArrivalsFilterMap classes. rootField() pairs the query's
 * root type with a prebuilt selection set.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.NewInStoreFiltersQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.NewInStoreFiltersQuery_VariablesAdapter
import it.galvenex.sl.query.selections.NewInStoreFiltersQuerySelections

data class NewInStoreFiltersQuery(
    val storeCode: String
) : Query<NewInStoreFiltersQuery.Data> {
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NewInStoreFiltersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = NewInStoreFiltersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
        .selections(NewInStoreFiltersQuerySelections.__root)
        .build()

    companion object {
        const val OPERATION_ID: String =
            "e944def35d6e47ede92a761ce8435bbb3c7a3fe1232584be4affab01e49e3cf8"

        // The getter rebuilds the text on every read. Each ${'$'} yields a literal dollar sign, so
        // $storeCode reaches the server as a GraphQL variable instead of being read as a Kotlin
        // string template.
        val OPERATION_DOCUMENT: String
            get() = "query NewInStoreFilters(" +
                "${'$'}storeCode: String!" +
            ") { getNewArrivalsFilterMap(filters: { storeCode: " +
            "${'$'}storeCode } ) { genders colors } }"

        const val OPERATION_NAME: String = "NewInStoreFilters"
    }

    data class Data(
        val getNewArrivalsFilterMap: GetNewArrivalsFilterMap
    ) : Query.Data

    data class GetNewArrivalsFilterMap(
        val genders: List<String?>?,
        val colors: List<String?>?
    )
}
