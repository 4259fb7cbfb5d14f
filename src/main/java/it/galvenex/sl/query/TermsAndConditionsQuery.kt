/*
 * Describes a GraphQL query that reads the terms-and-conditions page title and text from the
 * config root, for an optional country code. serializeVariables writes countryISO. The reply is
 * decoded through adapter() into the nested Data, Config and TermsAndConditionsPage classes, and
 * rootField() exposes the same selections.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.TermsAndConditionsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.TermsAndConditionsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.TermsAndConditionsQuerySelections

data class TermsAndConditionsQuery(
  val countryISO: Optional<String?> = Optional.Absent,
) : Query<TermsAndConditionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TermsAndConditionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TermsAndConditionsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
      .selections(TermsAndConditionsQuerySelections.__root)
      .build()

  data class Data(
    val config: Config?,
  ) : Query.Data

  data class Config(
    val termsAndConditionsPage: TermsAndConditionsPage?,
  )

  data class TermsAndConditionsPage(
    val title: String?,
    val text: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "69e9696f11b4d8ff4dd7c0b66b789732e82360908ee9eb787d9e2d9551e0c01b"

    /**
     * Unlike the task queries, this one spreads no fragments, so the document is only the query
     * itself.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TermsAndConditionsQuery(\$countryISO: String) { config { termsAndConditionsPage(countryISO: \$countryISO) { title text } } }"

    const val OPERATION_NAME: String = "TermsAndConditionsQuery"
  }
}
