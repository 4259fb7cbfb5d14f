/*
 * Describes the GetFAQs GraphQL query for the Apollo Kotlin runtime, with an optional FAQ section
 * filter. The runtime reads the id, document and name, writes the section variable through the
 * variables adapter, and parses the reply through the response adapter into Data. rootField binds
 * the generated selections to the root Query type.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetFAQsQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.GetFAQsQuery_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.GetFAQsQuerySelections
import it.galvenex.sl.type.FAQSectionEnum
import it.galvenex.sl.type.Query

/**
 * The default Optional.Absent is distinct from Optional.Present(null), so an unset section can be
 * told apart from an explicit null.
 */
@Suppress("ClassName", "SpellCheckingInspection")
data class GetFAQsQuery(
  val section: Optional<FAQSectionEnum?> = Optional.Absent
) : it.galvenex.sl.type.Query<GetFAQsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFAQsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetFAQsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(GetFAQsQuerySelections.__root).build()

  data class Data(
    val getFAQs: List<GetFAQ?>,
  ) : it.galvenex.sl.type.Query.Data

  data class GetFAQ(
    val answer: String,
    val question: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "b1ff1fecc68e4227e9f0059601d3832682f80b181befdbf0357e3035ad719e32"

    val OPERATION_DOCUMENT: String
      get() = "query GetFAQs(${'$'}section: FAQSectionEnum) { getFAQs(section: ${'$'}section) { answer question } }"

    const val OPERATION_NAME: String = "GetFAQs"
  }
}
