/*
 * Describes the checkUserExistenceByEmail GraphQL query for an Apollo client, which sends a
 * transaction id, an email and a country and gets back a single Boolean. serializeVariables has
 * the variables adapter write the three constructor values as variables. The reply is read through
 * adapter() into Data, following the selection tree from rootField().
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.CheckUserExistenceByEmailQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.CheckUserExistenceByEmailQuery_VariablesAdapter
import it.galvenex.sl.query.selections.CheckUserExistenceByEmailQuerySelections

/**
 * All three values are non-null and map one to one to the String! variables in OPERATION_DOCUMENT.
 */
data class CheckUserExistenceByEmailQuery(
  val transactionId: String,
  val email: String,
  val country: String
) : Query<CheckUserExistenceByEmailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = CheckUserExistenceByEmailQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(CheckUserExistenceByEmailQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CheckUserExistenceByEmailQuery_VariablesAdapter.toJson(
    writer = writer,
    customScalarAdapters = customScalarAdapters,
    value = this
  )

  /**
   * checkUserExistenceByEmail has no sub-selection in the document, so Data holds it directly as a
   * non-null Boolean.
   */
  public data class Data(
    public val checkUserExistenceByEmail: Boolean
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "c3cdbd60604f734ccd205ea3c80c3dd0bc0f460ccfa310c03db80b63f3177a24"

    public const val OPERATION_NAME: String = "checkUserExistenceByEmail"

    public val OPERATION_DOCUMENT: String
      get() = "query checkUserExistenceByEmail(${'$'}transactionId: String!, ${'$'}email: String!, ${'$'}country: String!) { checkUserExistenceByEmail(transactionId: ${'$'}transactionId, email: ${'$'}email, country: ${'$'}country) }"
  }
}
