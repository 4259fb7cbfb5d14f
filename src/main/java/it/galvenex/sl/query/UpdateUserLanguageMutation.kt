/*
 * Sends a GraphQL mutation that saves an app language code and reads back a nullable Boolean. The
 * runtime takes the id, name and document from the companion, writes languageIso through the
 * variables adapter, and decodes saveAppLanguage with the response adapter.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UpdateUserLanguageMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.UpdateUserLanguageMutation_VariablesAdapter
import it.galvenex.sl.query.selections.UpdateUserLanguageMutationSelections
import it.galvenex.sl.type.Mutation

/**
 * languageIso defaults to Optional.Absent, which is distinct from Optional.Present(null) carrying
 * an explicit null; both fit the nullable String variable in the document.
 */
data class UpdateUserLanguageMutation(
  val languageIso: Optional<String?> = Optional.Absent
) : Mutation<UpdateUserLanguageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateUserLanguageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateUserLanguageMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Mutation.type).selections(UpdateUserLanguageMutationSelections.__root).build()

  /**
   * The property is named after the selected field saveAppLanguage, not after the operation name.
   */
  data class Data(
    val saveAppLanguage: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "69517f3980298e7da8d30452ab031bcaff696cf0104e5ac271e07fdfd61bcaae"

    const val OPERATION_NAME: String = "UpdateUserLanguageMutation"

    /**
     * The $languageIso variable feeds the field's language argument, so the variable name and the
     * argument name differ.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateUserLanguageMutation(\$languageIso: String) { saveAppLanguage(language: \$languageIso) }"
  }
}
