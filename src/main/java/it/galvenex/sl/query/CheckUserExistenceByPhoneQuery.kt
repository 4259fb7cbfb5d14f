/*
 * Describes the checkUserExistenceByPhoneQuery GraphQL query for an Apollo client.
 * serializeVariables writes the constructor's transaction id, phone prefix and phone number as
 * variables. The response adapter reads the reply along the rootField() selections into Data,
 * which holds one Boolean. id(), name() and document() just return the companion constants.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.CheckUserExistenceByPhoneQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.CheckUserExistenceByPhoneQuery_VariablesAdapter
import it.galvenex.sl.query.selections.CheckUserExistenceByPhoneQuerySelections

/**
 * phonePrefix and phoneNumber are sent as separate required strings, matching the phonePrefix and
 * phoneNumber arguments in the document.
 */
data class CheckUserExistenceByPhoneQuery(
  val transactionId: String,
  val phonePrefix: String,
  val phoneNumber: String
) : Query<CheckUserExistenceByPhoneQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = CheckUserExistenceByPhoneQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(CheckUserExistenceByPhoneQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CheckUserExistenceByPhoneQuery_VariablesAdapter.toJson(
    writer = writer,
    customScalarAdapters = customScalarAdapters,
    value = this
  )

  public data class Data(
    public val checkUserExistenceByPhone: Boolean
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "61bc9fda4d04fe59914743fb7bed04be8ff399e18750045a1333007b638e9cd9"

    /**
     * The operation name keeps the Query suffix and matches the name in OPERATION_DOCUMENT, while
     * the field it selects is checkUserExistenceByPhone, the key that Data uses.
     */
    public const val OPERATION_NAME: String = "checkUserExistenceByPhoneQuery"

    public val OPERATION_DOCUMENT: String
      get() = "query checkUserExistenceByPhoneQuery(${'$'}transactionId: String!, ${'$'}phonePrefix: String!, ${'$'}phoneNumber: String!) { checkUserExistenceByPhone(transactionId: ${'$'}transactionId, phonePrefix: ${'$'}phonePrefix, phoneNumber: ${'$'}phoneNumber) }"
  }
}
