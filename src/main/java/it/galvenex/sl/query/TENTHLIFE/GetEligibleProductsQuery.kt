/*
 * Defines the query that fetches eligible products for a required EligibleProductInput. It passes
 * itself to the variables adapter when serializing, builds its root field from the selections
 * object, and parses responses through the Data adapter wrapped with obj(). Data holds a non-null
 * list whose entries may each be null, and each entry carries stylecolor and description strings.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetEligibleProductsQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.GetEligibleProductsQuery_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.GetEligibleProductsQuerySelections
import it.galvenex.sl.type.EligibleProductInput
import it.galvenex.sl.type.Query

/**
 * options has no default because the document declares $options as non-null
 * (EligibleProductInput!).
 */
data class GetEligibleProductsQuery(
  val options: EligibleProductInput
) : it.galvenex.sl.type.Query<GetEligibleProductsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetEligibleProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(GetEligibleProductsQuerySelections.__root).build()

  override fun adapter(): Adapter<Data> = GetEligibleProductsQuery_ResponseAdapter.Data.obj()

  /**
   * The list itself is required, but any element can be null, so callers must handle null entries.
   */
  data class Data(
    val getEligibleProducts: List<GetEligibleProduct?>
  ) : it.galvenex.sl.type.Query.Data

  data class GetEligibleProduct(
    val stylecolor: String,
    val description: String
  )

  companion object {
    const val OPERATION_ID: String = "7306070f1d842525dd08dc993fa72f732bf9a49dff7a2ea3a605a02727211866"

    const val OPERATION_NAME: String = "getEligibleProducts"

    /**
     * Computed on each access; ${'$'} produces the literal dollar sign in $options.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getEligibleProducts(${'$'}options: EligibleProductInput!) { getEligibleProducts(options: ${'$'}options) { stylecolor description } }"
  }
}
