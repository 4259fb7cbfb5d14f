/*
 * Describes the CheckUpdateDialog GraphQL query for an Apollo client. The constructor carries the
 * variables and the companion object carries the fixed id, name and query text, which the
 * overrides return. serializeVariables passes this whole instance to the variables adapter to be
 * written as JSON. adapter() and rootField() supply the response adapter and the selection tree
 * that read the reply into Data.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.CheckUpdateDialogQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.CheckUpdateDialogQuery_VariablesAdapter
import it.galvenex.sl.query.selections.CheckUpdateDialogQuerySelections

/**
 * country defaults to Optional.Absent, so callers may leave it unset, and the document declares it
 * as a nullable String; version is always required.
 */
data class CheckUpdateDialogQuery(
  val country: Optional<String?> = Optional.Absent,
  val version: String
) : Query<CheckUpdateDialogQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = CheckUpdateDialogQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(CheckUpdateDialogQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CheckUpdateDialogQuery_VariablesAdapter.toJson(
    writer = writer,
    customScalarAdapters = customScalarAdapters,
    value = this
  )

  public data class CheckUpdateDialog(
    public val hard: Boolean?,
    public val update: Boolean?
  )

  public data class Data(
    public val checkUpdateDialog: CheckUpdateDialog?
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "ede1e4b8d3d577044100e0f363ab8d2149a2c63260d6114378b8508c859cdafd"

    public const val OPERATION_NAME: String = "CheckUpdateDialog"

    /**
     * Each ${'$'} yields a literal dollar sign for a GraphQL variable. deviceVendor is fixed to
     * ANDROID in the text rather than passed as a variable.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CheckUpdateDialog(${'$'}country: String, ${'$'}version: String!) { checkUpdateDialog(countryISO: ${'$'}country, currentVersionNumber: ${'$'}version, deviceVendor: ANDROID) { hard update } }"
  }
}
