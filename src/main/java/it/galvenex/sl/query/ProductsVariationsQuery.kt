/*
 * Describes a GraphQL query that, given one stylecolor string, fetches a product's variations with
 * their sizes, descriptions, type, purchase URL and picture versions. The outer class holds the
 * variable, and serializeVariables writes it through the variables adapter. document() supplies
 * the query text, and rootField() ties the selection tree to the Query root type. adapter() parses
 * the response into the nested Data, ProductByStylecolor, Variation, LocalizedDescription and
 * Picture classes.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ProductsVariationsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductsVariationsQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.PictureElement
import it.galvenex.sl.query.selections.ProductsVariationsQuerySelections
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.Query

data class ProductsVariationsQuery(
    val stylecolor: String
) : it.galvenex.sl.type.Query<ProductsVariationsQuery.Data> {

  /**
   * Reads the response's "data" object into Data; obj() wraps the per-field adapter as an object
   * adapter.
   */
  override fun adapter(): Adapter<Data> = ProductsVariationsQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(ProductsVariationsQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductsVariationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * productByStylecolor is nullable, so callers must handle a null product before reading its
   * variations.
   */
  data class Data(
    val productByStylecolor: ProductByStylecolor?
  ) : it.galvenex.sl.type.Query.Data

  data class ProductByStylecolor(
    val __typename: String,
    val variations: List<Variation>
  )

  data class Variation(
    val __typename: String,
    val sizeList: List<String>?,
    val stylecolor: String,
    val description: String,
    val localizedDescription: LocalizedDescription?,
    val catalogueCategoryId: String?,
    val colorDescription: String,
    val type: ProductType?,
    val purchaseURL: String?,
    val pictures: List<Picture>?
  )

  data class LocalizedDescription(
    val __typename: String,
    val name: String?,
    val colorDescription: String?
  )

  /**
   * The picture's fields come from the PictureElement fragment on ProductMedia, so its versions
   * are reached through pictureElement rather than directly on Picture.
   */
  data class Picture(
    val __typename: String,
    val pictureElement: PictureElement
  )

  companion object {
    const val OPERATION_ID: String = "635955caf44440f11dc9ad5b0ad0b3b4fe34c32978aad37750bb45758a9eefa9"

    const val OPERATION_NAME: String = "ProductsVariations"

    /**
     * Each ${'$'} yields a literal dollar sign, so the text sent contains the GraphQL variable
     * $stylecolor rather than a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProductsVariations(${'$'}stylecolor: String!) { productByStylecolor(stylecolor: ${'$'}stylecolor) { __typename variations { __typename sizeList stylecolor description localizedDescription { __typename name colorDescription } catalogueCategoryId colorDescription type purchaseURL pictures { __typename ...PictureElement } } } }  fragment PictureElement on ProductMedia { versions { type url } }"
  }
}
