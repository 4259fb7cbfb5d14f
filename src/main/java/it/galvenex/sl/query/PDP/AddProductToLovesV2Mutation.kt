/*
 * Defines the AddProductToLovesV2 mutation as a data class whose three required fields become the
 * operation variables. When the mutation is sent, the variables adapter writes those fields as
 * JSON. The response adapter then parses the reply into Data, whose nested classes mirror the
 * fields requested in OPERATION_DOCUMENT. rootField ties the mutation root to the compiled
 * selections for those same fields.
 */
package it.galvenex.sl.query.PDP

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.PDP.adapter.AddProductToLovesV2Mutation_ResponseAdapter
import it.galvenex.sl.query.PDP.adapter.AddProductToLovesV2Mutation_VariablesAdapter
import it.galvenex.sl.query.PDP.selections.AddProductToLovesV2MutationSelections
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.Mutation

import java.util.Date

data class AddProductToLovesV2Mutation(
  val stylecolor: String,
  val sku: String,
  val source: LoveWallProductSource
) : it.galvenex.sl.type.Mutation<AddProductToLovesV2Mutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "AddProductToLovesV2"

  /**
   * This must stay identical to OPERATION_ID, just as name() must match OPERATION_NAME.
   */
  override fun id(): String = "23027fb1d04535fef6e092fa26538d67c0e3cbdb51374f8bafe2ec1d93c7cbbf"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddProductToLovesV2Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AddProductToLovesV2Mutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(AddProductToLovesV2MutationSelections.__root).build()

  data class Data(
    val addProductToLoveWall: AddProductToLoveWall?
  ) : it.galvenex.sl.type.Mutation.Data

  /**
   * onLoveWallProduct holds the fields from the inline fragment on LoveWallProduct and is null
   * when the returned object does not match that type. Check it, not just __typename, before
   * assuming a product was added.
   */
  data class AddProductToLoveWall(
    val __typename: String,
    val onLoveWallProduct: OnLoveWallProduct?
  )

  data class OnLoveWallProduct(
    val contentId: String,
    val addDate: Date,
    val sku: String?,
    val productV2: ProductV2?,
    val source: LoveWallProductSource?
  )

  data class ProductV2(
    val stylecolor: String
  )

  companion object {
    const val OPERATION_ID: String =
        "23027fb1d04535fef6e092fa26538d67c0e3cbdb51374f8bafe2ec1d93c7cbbf"

    /**
     * ${'$'} puts a literal dollar sign in the text, so the document holds $stylecolor and the
     * other variables as they are, not as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String =
        "mutation AddProductToLovesV2(${'$'}stylecolor: String!, ${'$'}sku: String!, ${'$'}source: LoveWallProductSource!) { addProductToLoveWall(stylecolor: ${'$'}stylecolor, sku: ${'$'}sku, source: ${'$'}source) { __typename ... on LoveWallProduct { contentId addDate sku productV2 { stylecolor } source } } }"

    const val OPERATION_NAME: String = "AddProductToLovesV2"
  }
}
