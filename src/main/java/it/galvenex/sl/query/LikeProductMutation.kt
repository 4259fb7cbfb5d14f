/*
 * Builds an Apollo GraphQL mutation that adds a product, identified by stylecolor and sku, to a
 * love wall. It reads back the entry's content id, add date, sku and product stylecolor. Companion
 * constants back id(), name() and document(). Variables are written through the generated
 * variables adapter, and adapter() maps the reply into the nested Data classes.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.LikeProductMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.LikeProductMutation_VariablesAdapter
import it.galvenex.sl.query.selections.LikeProductMutationSelections
import it.galvenex.sl.type.Mutation

import java.util.Date

/**
 * Both properties are non-null to match the String! variables in the document, so a caller must
 * always supply both.
 */
data class LikeProductMutation(
  val stylecolor: String,
  val sku: String
) : it.galvenex.sl.type.Mutation<LikeProductMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = LikeProductMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(LikeProductMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LikeProductMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val addProductToLoveWall: AddProductToLoveWall?
  ) : it.galvenex.sl.type.Mutation.Data

  data class AddProductToLoveWall(
    val __typename: String,
    val onLoveWallProduct: OnLoveWallProduct?
  )

  /**
   * Present only when __typename is LoveWallProduct. sku and product are nullable here, even
   * though both inputs were required strings.
   */
  data class OnLoveWallProduct(
    val contentId: String,
    val addDate: Date,
    val sku: String?,
    val product: Product?
  )

  data class Product(
    val stylecolor: String
  )

  companion object {
    const val OPERATION_ID: String = "68917fc83933224a54b5a54ad2efbec9014e447c6e98b97986bc9115b4c7cdfc"

    const val OPERATION_NAME: String = "LikeProduct"

    /**
     * ${'$'} emits the dollar sign that GraphQL variable names need without starting a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String = "mutation LikeProduct(${'$'}stylecolor: String!, ${'$'}sku: String!) { addProductToLoveWall(stylecolor: ${'$'}stylecolor, sku: ${'$'}sku) { __typename ... on LoveWallProduct { contentId addDate sku product { stylecolor } } } }"
  }
}
