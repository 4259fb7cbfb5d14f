/*
 * Describes one GraphQL query that fetches a page of a store's catalogue products, optionally
 * filtered by category IDs, for Apollo to run. Apollo identifies the operation by document, name
 * and id. serializeVariables hands this instance's constructor values to the variables adapter as
 * the query variables. The response adapter parses the reply into Data, then Catalogue, then
 * Content, then Picture, and each Picture carries the shared PictureElement fragment.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.PDPCatalogueGetProductsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.PDPCatalogueGetProductsQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.PictureElement
import it.galvenex.sl.query.selections.PDPCatalogueGetProductsQuerySelections

/**
 * Leaving categoryIds as Optional.Absent omits the variable. Optional.Present(null) sends an
 * explicit null, and the document's nullable [String!] accepts both.
 */
data class PDPCatalogueGetProductsQuery(
  val store: String,
  val cursor: Int,
  val limit: Int,
  val categoryIds: Optional<List<String>?> = Optional.Absent
) : Query<PDPCatalogueGetProductsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Builds the selection tree rooted at the "data" field of type Query, from the generated
   * selections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data",
    it.galvenex.sl.type.Query.type).selections(PDPCatalogueGetProductsQuerySelections.__root).build()

  override fun adapter(): Adapter<Data> = PDPCatalogueGetProductsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    PDPCatalogueGetProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = OPERATION_ID

  data class Data(
    val catalogue: PDPCatalogueGetProductsQuery.Catalogue?
  ) : Query.Data

  data class Catalogue(
    val contents: List<PDPCatalogueGetProductsQuery.Content>?
  )

  data class Content(
    val stylecolor: String,
    val pictures: List<PDPCatalogueGetProductsQuery.Picture>?
  )

  /**
   * __typename is kept because the fragment is spread on ProductMedia. pictureElement holds that
   * fragment's versions (type and url).
   */
  data class Picture(
    val __typename: String,
    val pictureElement: PictureElement
  )

  companion object {
    const val OPERATION_ID: String =
        "c53e98e7fd9467fa6817b48bb6d0fc4b7f35979b007de9a82be7f07c2743b2af"

    const val OPERATION_NAME: String = "PDPCatalogueGetProducts"

    /**
     * The \$ escapes stop Kotlin from interpolating the GraphQL variable names.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PDPCatalogueGetProducts(\$store: String!, \$cursor: Int!, \$limit: Int!, \$categoryIds: [String!]) { catalogue(filter: { categoryIds: \$categoryIds } , store: \$store, cursor: \$cursor, limit: \$limit) { contents { stylecolor pictures { __typename ...PictureElement } } } }  fragment PictureElement on ProductMedia { versions { type url } }"
  }
}
