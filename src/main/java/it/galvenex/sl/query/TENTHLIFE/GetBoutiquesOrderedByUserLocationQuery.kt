/*
 * Defines the query that asks for stores ordered by the user's location, with optional latitude
 * and longitude. Its query methods return constants from the companion object, pass the query to
 * the variables adapter for serialization, parse responses through the Data adapter wrapped with
 * obj(), and build the root field from the selections object. Data holds a nullable list of Store
 * rows, each with address fields and a nullable distance.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetBoutiquesOrderedByUserLocationQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.GetBoutiquesOrderedByUserLocationQuery_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.GetBoutiquesOrderedByUserLocationQuerySelections
import it.galvenex.sl.type.Query

/**
 * Both coordinates default to Optional.Absent, which differs from Optional.Present(null); the
 * document declares them as Float, which maps to Double here.
 */
data class GetBoutiquesOrderedByUserLocationQuery(
  val latitudeUser: Optional<Double?> = Optional.Absent,
  val longitudeUser: Optional<Double?> = Optional.Absent
) : it.galvenex.sl.type.Query<GetBoutiquesOrderedByUserLocationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetBoutiquesOrderedByUserLocationQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(GetBoutiquesOrderedByUserLocationQuerySelections.__root)
      .build()

  override fun adapter(): Adapter<Data> = GetBoutiquesOrderedByUserLocationQuery_ResponseAdapter.Data.obj()

  data class Data(
    val stores: List<Store>?
  ) : it.galvenex.sl.type.Query.Data

  /**
   * Only distanceFromUser may be null; every other field is required.
   */
  data class Store(
    val __typename: String,
    val name: String,
    val street: String,
    val city: String,
    val zip: String,
    val distanceFromUser: Double?
  )

  companion object {
    const val OPERATION_ID: String =
        "ab8a9f6b7d28fd1b13616180eb98590f62b80e80a32f41e5bd4a522a4fa4b558"

    const val OPERATION_NAME: String = "getBoutiquesOrderedByUserLocation"

    /**
     * The getter rebuilds the string on each access; ${'$'} yields a literal dollar sign, so the
     * text contains $latitudeUser and $longitudeUser.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getBoutiquesOrderedByUserLocation(${'$'}latitudeUser: Float, ${'$'}longitudeUser: Float) { stores(latitudeUser: ${'$'}latitudeUser, longitudeUser: ${'$'}longitudeUser) { __typename name street city zip distanceFromUser } }"
  }
}
