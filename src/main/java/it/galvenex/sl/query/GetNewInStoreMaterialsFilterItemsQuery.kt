/*
 * Describes one GraphQL query that asks for the material values of a store's new-arrivals filter
 * map, optionally narrowed by gender, material and color lists. The constructor fields become the
 * query variables, which serializeVariables writes through the generated variables adapter. The
 * response adapter reads the reply into Data and its nested GetNewArrivalsFilterMap. The id, name
 * and document come from companion constants, so every instance sends the same operation text
 * whatever its variable values.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetNewInStoreMaterialsFilterItemsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetNewInStoreMaterialsFilterItemsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetNewInStoreMaterialsFilterItemsQuerySelections
import it.galvenex.sl.type.Query

/**
 * Only storeCode is required. Each list defaults to Optional.Absent, which Apollo leaves out of
 * the serialized variables, while Optional.Present(null) sends an explicit null.
 */
data class GetNewInStoreMaterialsFilterItemsQuery(
    val storeCode: String,
    val genders: Optional<List<String>?> = Optional.Absent,
    val materials: Optional<List<String>?> = Optional.Absent,
    val colors: Optional<List<String>?> = Optional.Absent,
) : it.galvenex.sl.type.Query<GetNewInStoreMaterialsFilterItemsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<GetNewInStoreMaterialsFilterItemsQuery.Data> = GetNewInStoreMaterialsFilterItemsQuery_ResponseAdapter.Data.obj()
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(GetNewInStoreMaterialsFilterItemsQuerySelections.__root).build()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GetNewInStoreMaterialsFilterItemsQuery_VariablesAdapter.toJson(writer,customScalarAdapters, this)

    data class Data(val getNewArrivalsFilterMap: GetNewInStoreMaterialsFilterItemsQuery.GetNewArrivalsFilterMap) : it.galvenex.sl.type.Query.Data

    /**
     * Both the list and its entries are nullable, so callers must handle a null list and null
     * items.
     */
    data class GetNewArrivalsFilterMap(val materials: List<String?>?)

    companion object {
    const val OPERATION_ID: String = "54f794f13cfe9b93c747c1afc65a40998e643f00454a9f82ede56c415f5d7390"
    const val OPERATION_NAME: String = "GetNewInStoreMaterialsFilterItems"
    /**
     * This is a getter, not a const. The dollar signs are escaped so that Kotlin does not read the
     * variable names as string templates.
     */
    val OPERATION_DOCUMENT: String
        get() = "query GetNewInStoreMaterialsFilterItems(\$storeCode: String!, \$genders: [String!], \$materials: [String!], \$colors: [String!]) { getNewArrivalsFilterMap(filters: { storeCode: \$storeCode productFilter: { genders: \$genders materials: \$materials colors: \$colors }  } ) { materials } }"
    }
}
