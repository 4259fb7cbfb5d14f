/*
 * Builds the Apollo Query that fetches the supported languages, optionally filtered by one country
 * code. Variables and response parsing go to the generated adapters, and the selections object
 * describes the expected result shape.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.SupportedLanguagesQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.SupportedLanguagesQuery_VariablesAdapter
import it.galvenex.sl.query.selections.SupportedLanguagesQuerySelections
import it.galvenex.sl.type.Query

/**
 * Leaving countryCode Absent is a different state from passing Optional.Present(null).
 */
data class SupportedLanguagesQuery(
  val countryCode: Optional<String?> = Optional.Absent
) : Query<SupportedLanguagesQuery.Data> {
  /**
   * The list itself is non-null, but any element may be null, so consumers must skip or handle
   * null entries.
   */
  data class Data(
    val supportedLanguages: List<SupportedLanguage?>
  ) : Query.Data

  data class SupportedLanguage(
    val isoCode: String,
    val name: String,
    val localizedName: String
  )

  override fun adapter(): Adapter<Data> = SupportedLanguagesQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField =
      CompiledField.Builder("data",Query.type).selections(SupportedLanguagesQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SupportedLanguagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * This returns the same literal as OPERATION_ID, so the two must stay identical.
   */
  override fun id(): String = "ba0caeff6f2670f0de4d3aafec5c7c6dba5b5e5e3beccdade5e217fa82c8608d"

  override fun name(): String = "SupportedLanguagesQuery"

  companion object {
    const val OPERATION_ID: String =
        "ba0caeff6f2670f0de4d3aafec5c7c6dba5b5e5e3beccdade5e217fa82c8608d"

    const val OPERATION_NAME: String = "SupportedLanguagesQuery"

    /**
     * ${'$'} writes a literal dollar sign, because raw strings take no escapes. The three selected
     * fields match the SupportedLanguage properties.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query SupportedLanguagesQuery(${'$'}countryCode: String) { supportedLanguages(countryCode: ${'$'}countryCode) { isoCode name localizedName } }"""
  }
}
