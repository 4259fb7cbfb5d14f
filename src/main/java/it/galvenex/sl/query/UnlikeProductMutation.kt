/*
 * Describes the GraphQL mutation that removes a product, given by its stylecolor, from the love
 * wall, in the form Apollo's runtime sends and decodes. The stylecolor value is written as the
 * single String! variable. The boolean reply lands in Data.removeProductFromLoveWall.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.UnlikeProductMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.UnlikeProductMutation_VariablesAdapter
import it.galvenex.sl.query.selections.UnlikeProductMutationSelections

/**
 * Equality follows stylecolor alone, since it is the only constructor property of this data class.
 */
data class UnlikeProductMutation(
  val stylecolor: String
) : Mutation<UnlikeProductMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      UnlikeProductMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      UnlikeProductMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type).selections(
      UnlikeProductMutationSelections.__root).build()

  /**
   * The flag is nullable, so a reply without a value yields null rather than false.
   */
  data class Data(
    val removeProductFromLoveWall: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "800a015bebae875aa3f62dc702a8be7b805ffcb8a8c560df7519b35f42d57381"
    /**
     * ${'$'} escapes the dollar sign in Kotlin, which gives the server the variable reference
     * $stylecolor.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation unlikeProduct(${'$'}stylecolor: String!) { removeProductFromLoveWall(stylecolor: ${'$'}stylecolor) }"

    const val OPERATION_NAME: String = "unlikeProduct"
  }
}
