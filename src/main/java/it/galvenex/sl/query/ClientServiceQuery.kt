/*
 * Describes one GraphQL query that reads the contact-service entries under config, with an
 * optional country ISO argument. Each entry holds a country, contact channels and opening and
 * closing days and hours. The instance carries the only variable, and serializeVariables passes
 * the whole object to ClientServiceQuery_VariablesAdapter. adapter() reads the reply into Data,
 * Config and ContactService, nested the same way as the selection in OPERATION_DOCUMENT. id(),
 * document() and name() return the companion constants, so the query text and its identifier have
 * to change together.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.ClientServiceQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ClientServiceQuery_VariablesAdapter
import it.galvenex.sl.query.selections.ClientServiceQuerySelections

/**
 * countryISO uses Optional, which tells leaving the variable out (Absent, the default) apart from
 * sending an explicit null (Present(null)). As a data class, two queries with the same countryISO
 * compare equal.
 */
@Suppress("WarnUninhabitedType", "RemoveRedundantQualifierName", "PrivatePropertyName", "LocalVariableName", "PropertyName", "PrivateClassMemberNotReferenced", "ClassName", "RedundantCompanionReference", "ConstPropertyName", "UseExpressionBody")
public data class ClientServiceQuery(
  public val countryISO: Optional<String?> = Optional.Absent,
) : Query<ClientServiceQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ClientServiceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = ClientServiceQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(ClientServiceQuerySelections.__root).build()

  public data class Data(
    public val config: Config?,
  ) : Query.Data

  public data class Config(
    public val contactService: List<ContactService>,
  )

  /**
   * Only country and countryCode are non-null here; every channel and time field may be null, so
   * an entry can carry a phone but no email.
   */
  public data class ContactService(
    public val country: String,
    public val countryCode: String,
    public val email: String?,
    public val phone: String?,
    public val openingDay: String?,
    public val openingHour: String?,
    public val closingDay: String?,
    public val closingHour: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "1987fc0939f54fad48ea37eda1eb3e7dde39eb6897e81732f3361f1a8e54edf6"

    /**
     * ${'$'} puts a literal dollar sign before countryISO, since a bare $ in a Kotlin string would
     * start a template.
     */
    public val OPERATION_DOCUMENT: String =
        "query ClientServiceQuery(${'$'}countryISO: String) { config { contactService(countryISO: ${'$'}" +
        "countryISO) { country countryCode email phone openingDay openingHour closingDay closingHour } } }"

    public const val OPERATION_NAME: String = "ClientServiceQuery"
  }
}
