/*
 * Describes a GraphQL query that fetches products for a list of style-color codes and expands each
 * one through the ProductElement fragment. The Apollo runtime gets the query text from document()
 * and calls serializeVariables() to send stylecolors as the $stylecolors variable. It then parses
 * the JSON reply into Data with adapter(), and rootField() gives the selection tree that reply is
 * read against. The instance holds only the input list, so each call depends on that list alone.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ProductsByStyleColorsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductsByStyleColorsQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.ProductElement
import it.galvenex.sl.query.selections.ProductsByStyleColorsQuerySelections

class ProductsByStyleColorsQuery(
  val stylecolors: List<String>,
) : Query<ProductsByStyleColorsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads stylecolors from this instance and writes it under the name the
    // document declares.
    ProductsByStyleColorsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)}

  override fun adapter(): Adapter<ProductsByStyleColorsQuery.Data>
      = ProductsByStyleColorsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as Query, and its children come from the generated
   * __root selections, which must match the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(ProductsByStyleColorsQuerySelections.__root).build()



  companion object {
    const val OPERATION_ID: String =
        "7d7b5e82e072e152ad0f1c956a2a0104a670b6d7216c179e82fb881a9a5b3057"

    // The getter builds the string on each access. It sends the operation together with the three
    // fragments it needs, because ProductElement spreads SkuInfoElement and PictureElement. ${'$'}
    // puts a literal dollar sign in the text instead of starting Kotlin string interpolation.
    val OPERATION_DOCUMENT: String
      get() =
        (
      "query ProductsByStyleColors(${'$'}stylecolors: [String!]!) { productsByStylecolors(stylecolors: ${'$'}stylecolors) { __typename ...ProductElement } }  " +
              "fragment SkuInfoElement on SkuInfo { sku size alternativeSize }  " +
              "fragment PictureElement on ProductMedia { versions { type url } }  " +
              "fragment ProductElement on Product { stylecolor catalogueCategoryId description model modelDescription color ecomUrls { productDetail } colorDescription skuSizes { __typename ...SkuInfoElement isDefaultSize } function isInLoveWall pictures { __typename ...PictureElement } localizedDescription { code name description colorDescription materialDescription departmentDescription subdepartmentDescription longDescription } type purchaseURL ecomUrls { productDetail } }"
          )

    const val OPERATION_NAME: String = "ProductsByStyleColors"
  }

  /**
   * Entries in the list may be null.
   */
  data class Data(
    val productsByStylecolors: List<ProductsByStylecolor?>
  ) : Query.Data

  /**
   * __typename is read alongside the fragment because the fields arrive through a fragment spread,
   * which the document pairs with __typename.
   */
  data class ProductsByStylecolor(
    val __typename: String,
    val productElement: ProductElement
  )
}
