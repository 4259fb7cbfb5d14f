/*
 * Describes a GraphQL query without variables that reads the password policy from the server
 * config. Apollo uses document, name and id to identify it, and the response adapter parses the
 * reply into Data, then Config, then PasswordPolicy. Only the config object can be null at the top
 * level. Inside it, each policy field is nullable.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.PasswordPolicyQuery_ResponseAdapter
import it.galvenex.sl.query.selections.PasswordPolicyQuerySelections

class PasswordPolicyQuery : Query<PasswordPolicyQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The class has no fields, so any two instances of exactly this class are equal. hashCode
   * matches by using the class hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data",
    it.galvenex.sl.type.Query.type).selections(PasswordPolicyQuerySelections.__root).build()

  override fun adapter(): Adapter<Data> = PasswordPolicyQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // This query has no variables to write
  }

  override fun id(): String = OPERATION_ID

  data class Data(
    val config: PasswordPolicyQuery.Config?
  ) : Query.Data

  data class Config(
    val passwordPolicy: PasswordPolicy
  )

  /**
   * Each field is null whenever the server returns null. In excludeAttributes, both the list and
   * its entries may be null.
   */
  data class PasswordPolicy(
    val minLength: Int?,
    val minLowerCase: Int?,
    val minUpperCase: Int?,
    val minNumber: Int?,
    val minSymbol: Int?,
    val excludeUsername: Boolean?,
    val excludeAttributes: List<String?>?
  )

  companion object {
    const val OPERATION_ID: String =
        "22f6eb831ba1e8b5bc5f21d7bb0602a5300a56c3d69fe261c002f00f6a064acc"

    const val OPERATION_NAME: String = "PasswordPolicyQuery"

    /**
     * The selection lists exactly the seven PasswordPolicy fields. A new field must be added here,
     * in the class and in its adapter together.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PasswordPolicyQuery { config { passwordPolicy { minLength minLowerCase minUpperCase minNumber minSymbol excludeUsername excludeAttributes } } }"
  }
}
