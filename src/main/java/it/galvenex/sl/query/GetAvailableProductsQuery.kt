/*
 * Defines a GraphQL query for the available products of a store, along with the typed result it is
 * parsed into. Optional variables left Absent are left out of the request; the request always
 * carries storeCode. Filter lists go into a nested productFilter object. The query text, response
 * adapter and root field selections must all describe the same shape, because the server's JSON is
 * read back through them into Data.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.GetAvailableProductsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetAvailableProductsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetAvailableProductsQuerySelections
import it.galvenex.sl.type.Query

/**
 * Get available products
 */
data class GetAvailableProductsQuery(
  val storeArray: Optional<List<String>?> = Optional.Absent,
  val storeCode: String,
  val cursor: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val categoryIds: Optional<List<String>?> = Optional.Absent,
  val genders: Optional<List<String>?> = Optional.Absent,
  val materials: Optional<List<String>?> = Optional.Absent,
  val colors: Optional<List<String>?> = Optional.Absent,
  val sizes: Optional<List<String>?> = Optional.Absent
) : it.galvenex.sl.type.Query<GetAvailableProductsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Reads the response JSON into Data through the generated adapter; obj() wraps it as an object
   * adapter.
   */
  override fun adapter(): Adapter<Data> = GetAvailableProductsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the compiled field tree rooted at the Query type, which Apollo uses to walk the
   * response, for example when caching it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
    .selections(GetAvailableProductsQuerySelections.__root)
    .build()

  /**
   * Each Optional.Absent variable is left out of the variables JSON, while Optional.Present(null)
   * is sent as an explicit null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      GetAvailableProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * availableProducts is nullable, so a missing or null result gives Data(null) rather than a
   * parse error.
   */
  data class Data(
    val availableProducts: AvailableProducts?
  ) : it.galvenex.sl.type.Query.Data

  data class AvailableProducts(
    val cursor: Int?,
    val products: List<Product>?
  )

  /**
   * The skuSizes list itself is never null, but any entry in it may be null.
   */
  data class Product(
    val stylecolor: String,
    val sizeList: List<String>?,
    val skuSizes: List<SkuSize?>,
    val pictures: List<Picture>?,
    val localizedDescription: LocalizedDescription?,
    val colorDescription: String?,
    val isInLoveWall: Boolean,
    val skusAvailabilities: List<SkusAvailability?>?
  )

  data class SkuSize(
    val isDefaultSize: Boolean?,
    val sku: String,
    val size: String,
    val alternativeSize: String?
  )

  data class Picture(
    val id: String?,
    val url: String?,
    val position: Int?,
    val versions: List<Version>?
  )

  data class Version(
    val type: String?,
    val url: String?
  )

  data class LocalizedDescription(
    val name: String?,
    val description: String?,
    val colorDescription: String?
  )

  /**
   * Only SKUs the query marks isAvailable true in the stores from storeArray appear here.
   */
  data class SkusAvailability(
    val skuInfo: SkuInfo
  )

  data class SkuInfo(
    val sku: String,
    val size: String,
    val isDefaultSize: Boolean?,
    val alternativeSize: String?
  )

  companion object {
    const val OPERATION_ID: String = "cc39aec948c312f2b9a072ad6362392cff76ea3f5a45c6505ace61bb6a85db51"

    const val OPERATION_NAME: String = "getAvailableProducts"

    /**
     * The getter builds the string on every read; ${'$'} puts a literal dollar sign in the query
     * so that Kotlin does not treat it as a template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query getAvailableProducts(${'$'}storeArray: [String!], ${'$'}storeCode: String!, ${'$'}cursor: Int, ${'$'}limit: Int, ${'$'}categoryIds: [String!], ${'$'}genders: [String!], ${'$'}materials: [String!], ${'$'}colors: [String!], ${'$'}sizes: [String!]) { availableProducts(filters: { storeCode: ${'$'}storeCode cursor: ${'$'}cursor limit: ${'$'}limit productFilter: { genders: ${'$'}genders materials: ${'$'}materials colors: ${'$'}colors sizes: ${'$'}sizes categoryIds: ${'$'}categoryIds }  } ) { cursor products { stylecolor sizeList skuSizes { isDefaultSize sku size alternativeSize } pictures { id url position versions { type url } } localizedDescription { name description colorDescription } colorDescription isInLoveWall skusAvailabilities(stores: ${'$'}storeArray, isAvailable: true) { skuInfo { sku size isDefaultSize alternativeSize } } } } }"
  }
}
