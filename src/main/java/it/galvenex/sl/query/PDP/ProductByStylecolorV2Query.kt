/*
 * Apollo Kotlin operation for a GraphQL query that fetches one product by its stylecolor, with
 * optional productType and store variables. The client takes the operation text from document(),
 * name() and id() to build the request, and writes the variables with serializeVariables. It turns
 * the JSON response into the nested Data tree through adapter(). rootField() exposes the same
 * selection set in compiled form, rooted at the "data" field.
 */
package it.galvenex.sl.query.PDP

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.PDP.adapter.ProductByStylecolorV2Query_ResponseAdapter
import it.galvenex.sl.query.PDP.adapter.ProductByStylecolorV2Query_VariablesAdapter
import it.galvenex.sl.query.PDP.selections.ProductByStylecolorV2QuerySelections
import it.galvenex.sl.type.CTA_Action
import it.galvenex.sl.type.ProductType

/**
 * Optional.Absent leaves productType or store out of the variables JSON, while
 * Optional.Present(null) sends an explicit null, so the two are not interchangeable.
 */
data class ProductByStylecolorV2Query(
  val stylecolor: String,
  val productType: Optional<ProductType?> = Optional.Absent,
  val store: Optional<String?> = Optional.Absent,
) : Query<ProductByStylecolorV2Query.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads stylecolor, productType and store straight from this instance,
    // so renaming a property means changing that adapter as well.
    ProductByStylecolorV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes Data as a JSON object rather than a bare
   * value.
   */
  override fun adapter(): Adapter<Data> = ProductByStylecolorV2Query_ResponseAdapter.Data.obj()

  /**
   * The compiled field tree is rooted at "data" with the Query type, matching the top-level key
   * that the response adapter reads.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      it.galvenex.sl.type.Query.type)
      .selections(ProductByStylecolorV2QuerySelections.__root)
      .build()

  data class Data(
    val productByStylecolorV2: ProductByStylecolorV2?,
  ) : Query.Data

  /**
   * The store variable is passed to both skusInventory.isAvailable and price, so it affects
   * availability and pricing together; productType reaches only the root field.
   */
  data class ProductByStylecolorV2(
    val stylecolor: String,
    val isInLoveWall: Boolean?,
    val description: String?,
    val colorDescription: String,
    val details: Details?,
    val madeIn: MadeIn?,
    val pictures: List<Picture>?,
    val skusInventory: List<SkusInventory>?,
    val ecomUrls: EcomUrls?,
    val price: Price?,
    val cta: Cta1?,
    val sustainabilityLink: SustainabilityLink,
  )

  data class Details(
    val compositionDetails: List<String>?,
    val longDescription: String?,
  )

  data class MadeIn(
    val countryCode: String?,
    val countryName: String?,
  )

  data class Picture(
    val id: String?,
    val position: Int?,
    val url: String?,
    val editorial: Boolean?,
    val versions: List<Version>?,
  )

  data class Version(
    val url: String?,
    val type: String?,
  )

  data class SkusInventory(
    val sku: String,
    val isAvailable: Boolean,
    val size: String,
    val isPreferredSize: Boolean,
    val localizedSize: String?,
    val cta: Cta?,
  )

  data class Cta(
    val action: CTA_Action,
    val redirectUrl: String?,
    val enabled: Boolean,
  )

  data class EcomUrls(
    val addToCart: String?,
    val preOrder: String?,
  )

  data class Price(
    val value: Double,
    val currency: String,
  )

  /**
   * Product-level cta selects only action and enabled, while the per-SKU Cta also selects
   * redirectUrl, so each selection set gets its own class.
   */
  data class Cta1(
    val action: CTA_Action,
    val enabled: Boolean,
  )

  data class SustainabilityLink(
    val enabled: Boolean,
    val url: Any?,
  )

  companion object {
    const val OPERATION_ID: String =
        "f642b216f7ec9b285f70199f0258774c2bea780104cd55ec4dc3eb2e4add8025"

    /**
     * Written as a getter, so the string is built again on each access; ${'$'} puts a literal
     * dollar sign into the template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query ProductByStylecolorV2(${'$'}stylecolor: String!, ${'$'}productType: ProductType, ${'$'}store: String) { productByStylecolorV2(stylecolor: ${'$'}stylecolor, productType: ${'$'}productType) { stylecolor isInLoveWall description colorDescription details { compositionDetails longDescription } madeIn { countryCode countryName } pictures { id position url editorial versions { url type } } skusInventory { sku isAvailable(store: ${'$'}store) size isPreferredSize localizedSize cta { action redirectUrl enabled } } ecomUrls { addToCart preOrder } price(store: ${'$'}store) { value currency } cta { action enabled } sustainabilityLink { enabled url } } }"

    /**
     * Matches the operation name declared inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "ProductByStylecolorV2"
  }
}
