/*
 * Defines the GetProductIsInLoveWall query, which looks up one product by stylecolor and asks only
 * whether it is in the love wall. The data class fields are the variables, which the variables
 * adapter writes. The response adapter parses the reply into Data, and rootField links that to the
 * compiled selections.
 */
package it.galvenex.sl.query.PDP

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.PDP.adapter.GetProductIsInLoveWallQuery_ResponseAdapter
import it.galvenex.sl.query.PDP.adapter.GetProductIsInLoveWallQuery_VariablesAdapter
import it.galvenex.sl.query.PDP.selections.GetProductIsInLoveWallQuerySelections
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.Query

/**
 * productType defaults to Optional.Absent, so the variable can be left out entirely.
 * Optional.Present(null) instead sends an explicit null, which the document accepts because
 * ProductType has no !.
 */
data class GetProductIsInLoveWallQuery(
  val stylecolor: String,
  val productType: Optional<ProductType?> = Optional.Absent
) : it.galvenex.sl.type.Query<GetProductIsInLoveWallQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "GetProductIsInLoveWall"

  override fun id(): String = "def846261f62b8f69df9df804ff72ff954a91e6027aec948914880b9bdb41819"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetProductIsInLoveWallQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetProductIsInLoveWallQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(GetProductIsInLoveWallQuerySelections.__root).build()

  data class Data(
    val productByStylecolorV2: ProductByStylecolorV2?
  ) : it.galvenex.sl.type.Query.Data

  /**
   * Both this object and isInLoveWall are nullable, so a missing product and an unknown flag each
   * arrive as null and must be handled separately.
   */
  data class ProductByStylecolorV2(
    val isInLoveWall: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "def846261f62b8f69df9df804ff72ff954a91e6027aec948914880b9bdb41819"

    val OPERATION_DOCUMENT: String =
        "query GetProductIsInLoveWall(${'$'}stylecolor: String!, ${'$'}productType: ProductType) { productByStylecolorV2(stylecolor: ${'$'}stylecolor, productType: ${'$'}productType) { isInLoveWall } }"

    const val OPERATION_NAME: String = "GetProductIsInLoveWall"
  }
}
