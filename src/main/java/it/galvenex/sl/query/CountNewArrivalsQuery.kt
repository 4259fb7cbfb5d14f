/*
 * Describes a GraphQL query that counts new arrivals for one store, filtered by optional lists of
 * genders, materials, colors and sizes. storeCode is required; the four lists are Optional.
 * serializeVariables passes the whole instance to CountNewArrivalsQuery_VariablesAdapter.
 * adapter() reads the reply into Data, and rootField() takes its selections from
 * CountNewArrivalsQuerySelections.__root.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.CountNewArrivalsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.CountNewArrivalsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.CountNewArrivalsQuerySelections

/**
 * For example, CountNewArrivalsQuery("S1", colors = Optional.Present(listOf("red"))) sets only
 * colors; genders, materials and sizes stay Absent, which is their default. As a data class,
 * equality covers all five properties.
 */
@Suppress("WarnUninhabitedType", "RemoveRedundantQualifierName", "PrivatePropertyName", "LocalVariableName", "PropertyName", "PrivateClassMemberNotReferenced", "ClassName", "RedundantCompanionReference", "ConstPropertyName", "UseExpressionBody")
public data class CountNewArrivalsQuery(
  public val storeCode: String,
  public val genders: Optional<List<String>?> = Optional.Absent,
  public val materials: Optional<List<String>?> = Optional.Absent,
  public val colors: Optional<List<String>?> = Optional.Absent,
  public val sizes: Optional<List<String>?> = Optional.Absent,
) : Query<CountNewArrivalsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CountNewArrivalsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = CountNewArrivalsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(CountNewArrivalsQuerySelections.__root).build()

  /**
   * Unlike the nullable counts in the other count queries, countNewArrivals is a non-null Int.
   */
  public data class Data(
    public val countNewArrivals: Int,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "de50801c77a271171fce1f3c43480e3db7f4f7adeb298dd74278df40e749be40"

    /**
     * The variables sit inside one filters input: storeCode at its top level, the four lists
     * inside productFilter. String! matches the non-null Kotlin storeCode, and each [String!]
     * matches a nullable List<String> whose items are non-null.
     */
    public val OPERATION_DOCUMENT: String =
        "query CountNewArrivalsQuery(${'$'}storeCode: String!, ${'$'}genders: [String!], ${'$'}materials: [String!], ${'$'}colors: [String!], ${'$'}sizes: [String!]) { countNewArrivals(filters: { storeCode: ${'$'}storeCode productFilter: { genders: ${'$'}genders materials: ${'$'}materials colors: ${'$'}colors sizes: ${'$'}sizes }  } ) }"

    public const val OPERATION_NAME: String = "CountNewArrivalsQuery"
  }
}
