/*
 * Reads the ecommerce store code from the config object, with country and code as optional
 * arguments. The variables adapter writes whichever variables are set, and the response adapter
 * builds Data. Data holds a nullable Config, which holds a nullable string, so reaching the code
 * takes two null checks.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UserEcomStoreCodeQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.UserEcomStoreCodeQuery_VariablesAdapter
import it.galvenex.sl.query.selections.UserEcomStoreCodeQuerySelections
import it.galvenex.sl.type.Query

/**
 * Both variables default to Optional.Absent, so a query built with no arguments sets neither.
 * Optional.Present(null) is a separate state, allowed because both are declared as nullable String
 * in the document.
 */
data class UserEcomStoreCodeQuery(
  val country: Optional<String?> = Optional.Absent,
  val code: Optional<String?> = Optional.Absent
) : it.galvenex.sl.type.Query<UserEcomStoreCodeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      UserEcomStoreCodeQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserEcomStoreCodeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(UserEcomStoreCodeQuerySelections.__root)
      .build()

  /**
   * config is nullable, so a response without it still parses into Data.
   */
  data class Data(
    val config: Config?
  ) : it.galvenex.sl.type.Query.Data

  /**
   * Nests the store code to mirror the config block in the document.
   */
  data class Config(
    val ecommerceStoreCode: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "d6fb610c591c12389674b460e19d9f7a6659a89090f4488d5f3a7b2a92ea21f7"

    /**
     * The variable names here must match those the variables adapter writes.
     */
    val OPERATION_DOCUMENT: String = "query UserEcomStoreCodeQuery(\$country: String, \$code: String) { config { ecommerceStoreCode(country: \$country, code: \$code) } }"

    const val OPERATION_NAME: String = "UserEcomStoreCodeQuery"
  }
}
