/*
 * Defines a GraphQL query, run through Apollo Kotlin, that fetches one page of love wall products
 * for a store, optionally filtered by category, gender, material, colour and size. The constructor
 * properties are the query variables: serializeVariables passes the whole instance to the
 * variables adapter, which writes them into the request JSON. document() supplies the query text.
 * The response adapter reads the reply into the nested Data, AvailableLoveWallProducts, Content
 * and Product classes, whose shape mirrors the selection set in OPERATION_DOCUMENT. rootField
 * describes the same selections to Apollo as a compiled field tree.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetLoveWallAvailableProductsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetLoveWallAvailableProductsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetLoveWallAvailableProductsQuerySelections
import it.galvenex.sl.type.LoveWallProductSource

/**
 * Optional separates an omitted variable from an explicit null. The default Optional.Absent is not
 * written by the variables adapter, so the query leaves that variable undefined.
 * Optional.Present(null) sends null, and Optional.Present(20) for limit sends 20. storeCode is the
 * only required variable.
 */
data class GetLoveWallAvailableProductsQuery(
    val storeCode: String,
    val cursor: Optional<Int?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val categoryIds: Optional<List<String>?> = Optional.Absent,
    val genders: Optional<List<String>?> = Optional.Absent,
    val materials: Optional<List<String>?> = Optional.Absent,
    val colors: Optional<List<String>?> = Optional.Absent,
    val sizes: Optional<List<String>?> = Optional.Absent,
) : Query<GetLoveWallAvailableProductsQuery.Data> {

    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetLoveWallAvailableProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads a whole JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = GetLoveWallAvailableProductsQuery_ResponseAdapter.Data.obj()

    /**
     * The root is named "data" and typed as the schema's Query type, matching the top level of a
     * GraphQL response. Its children come from the generated __root selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(
        GetLoveWallAvailableProductsQuerySelections.__root,
    ).build()

    data class Data(
        val availableLoveWallProducts: AvailableLoveWallProducts?,
    ) : Query.Data

    /**
     * A cursor returned here can be passed back as Optional.Present(cursor) in a new query
     * instance to ask for the page that follows.
     */
    data class AvailableLoveWallProducts(
        val cursor: Int?,
        val contents: List<Content>?,
    )

    data class Content(
        val source: LoveWallProductSource?,
        val product: Product,
    )

    /**
     * skus holds every SKU code, and its elements may be null. skusAvailabilities is filtered by
     * the query arguments, so it can hold fewer entries than skus.
     */
    data class Product(
        val stylecolor: String,
        val localizedDescription: LocalizedDescription?,
        val colorDescription: String?,
        val pictures: List<Picture>?,
        val sizeList: List<String>?,
        val skus: List<String?>,
        val skusAvailabilities: List<SkusAvailability?>?,
    )

    data class LocalizedDescription(
        val name: String?,
        val description: String?,
        val colorDescription: String?,
    )

    data class Picture(
        val id: String?,
        val url: String?,
        val position: Int?,
        val versions: List<Version>?,
    )

    data class Version(
        val type: String?,
        val url: String?,
    )

    data class SkusAvailability(
        val skuInfo: SkuInfo,
    )

    /**
     * isDefaultSize is nullable, so a null value does not say whether this size is the default.
     */
    data class SkuInfo(
        val sku: String,
        val size: String,
        val isDefaultSize: Boolean?,
    )

    companion object {
        const val OPERATION_ID = "6f70eb5402e9d29a861db9620de999c0761eb415f35f334fc758117c76322593"
        const val OPERATION_NAME = "getLoveWallAvailableProducts"
        /**
         * storeCode is used twice: once as the store filter and once in skusAvailabilities, as the
         * one-item stores list with isAvailable true. So skusAvailabilities only lists SKUs available in
         * that same store.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getLoveWallAvailableProducts(\$storeCode: String!, \$cursor: Int, \$limit: Int, \$categoryIds: [String!], \$genders: [String!], \$materials: [String!], \$colors: [String!], \$sizes: [String!]) { availableLoveWallProducts(filters: { storeCode: \$storeCode cursor: \$cursor limit: \$limit productFilter: { genders: \$genders materials: \$materials colors: \$colors sizes: \$sizes categoryIds: \$categoryIds }  } ) { cursor contents { source product { stylecolor localizedDescription { name description colorDescription } colorDescription pictures { id url position versions { type url } } sizeList skus skusAvailabilities(stores: [\$storeCode], isAvailable: true) { skuInfo { sku size isDefaultSize } } } } } }"
    }
}
