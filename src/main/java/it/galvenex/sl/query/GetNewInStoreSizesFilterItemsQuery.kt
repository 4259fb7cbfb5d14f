/*
 * Describes a GraphQL query for the size values of a store's new-arrivals filter map, built the
 * same way as the materials query but with two more optional category lists. The instance fields
 * feed serializeVariables through the generated variables adapter. The response adapter maps the
 * reply into Data, which holds GetNewArrivalsFilterMap.sizes. The operation id, name and text are
 * shared companion values and do not depend on the variable values.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetNewInStoreSizesFilterItemsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetNewInStoreSizesFilterItemsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetNewInStoreSizesFilterItemsQuerySelections
import it.galvenex.sl.type.Query

/**
 * storeCode fills the non-null String! variable. The five lists default to Optional.Absent and are
 * then omitted from the sent variables rather than sent as null.
 */
data class GetNewInStoreSizesFilterItemsQuery(
    val storeCode: String,
    val genders: Optional<List<String>?> = Optional.Absent,
    val macroCategories: Optional<List<String>?> = Optional.Absent,
    val microCategories: Optional<List<String>?> = Optional.Absent,
    val materials: Optional<List<String>?> = Optional.Absent,
    val colors: Optional<List<String>?> = Optional.Absent,
) : it.galvenex.sl.type.Query<GetNewInStoreSizesFilterItemsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<GetNewInStoreSizesFilterItemsQuery.Data> = GetNewInStoreSizesFilterItemsQuery_ResponseAdapter.Data.obj()
    /**
     * Builds the field tree for the root "data" object of the Query type from the generated
     * selections, giving Apollo the selection shape of the response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(GetNewInStoreSizesFilterItemsQuerySelections.__root).build()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GetNewInStoreSizesFilterItemsQuery_VariablesAdapter.toJson(writer,customScalarAdapters, this)

    data class Data(val getNewArrivalsFilterMap: GetNewInStoreSizesFilterItemsQuery.GetNewArrivalsFilterMap) : it.galvenex.sl.type.Query.Data

    /**
     * The sizes list and each of its entries may be null, so readers must check both before use.
     */
    data class GetNewArrivalsFilterMap(val sizes: List<String?>?)

    companion object {
    const val OPERATION_ID: String = "1c6fedb058c3c33fe10bdd67c0285dcd1113f7fe3607a8b420697309ba385e51"
    const val OPERATION_NAME: String = "GetNewInStoreSizesFilterItems"
    /**
     * A getter, so the string is produced on each access. The escaped dollar signs keep the
     * GraphQL variable names literal instead of becoming Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
        get() = "query GetNewInStoreSizesFilterItems(\$storeCode: String!, \$genders: [String!], \$macroCategories: [String!], \$microCategories: [String!], \$materials: [String!], \$colors: [String!]) { getNewArrivalsFilterMap(filters: { storeCode: \$storeCode productFilter: { genders: \$genders materials: \$materials colors: \$colors }  } ) { sizes } }"
    }
}
