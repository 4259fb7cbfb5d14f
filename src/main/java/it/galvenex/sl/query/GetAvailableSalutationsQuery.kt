/*
 * Defines the GraphQL query for the salutations available in one country and links it to generated
 * adapters that do the JSON work. A client sends document() under name() and id(),
 * serializeVariables writes the country argument, and adapter() turns the reply into Data.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetAvailableSalutationsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetAvailableSalutationsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetAvailableSalutationsQuerySelections
import it.galvenex.sl.type.Salutation

data class GetAvailableSalutationsQuery(val country: String) : Query<GetAvailableSalutationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      it.galvenex.sl.type.Query.type).selections(GetAvailableSalutationsQuerySelections.__root).build()

  override fun adapter(): Adapter<Data> = GetAvailableSalutationsQuery_ResponseAdapter.Data.obj()

  /**
   * Passes this instance to the variables adapter, so the country property is what fills the
   * $country argument of the document.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = GetAvailableSalutationsQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  companion object {
    const val OPERATION_ID: String =
        "d08b0596890c8020264ca8537640973462dc84197dbd9f55d1d703be125fbf1c"

    const val OPERATION_NAME: String = "getAvailableSalutationsQuery"

    // Each ${'$'} puts a literal dollar sign into the text, because a bare $country would be read
    // as a Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "query getAvailableSalutationsQuery(${'$'}country: String!) { config { availableSalutations(country: ${'$'}country) } }"
  }

  data class Data(val config: Config?) : Query.Data

  /**
   * Config, the list and each entry in it may all be null, so callers check every level.
   */
  data class Config(val availableSalutations: List<Salutation?>?)
}
