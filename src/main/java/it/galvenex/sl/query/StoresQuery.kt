/*
 * Builds the GraphQL stores lookup as an Apollo Query from ten optional filter and location
 * arguments. The query text selects the stores field through the StoreElement fragment. The
 * generated variables adapter serializes the arguments, and the response adapter parses the reply
 * into Data holding Store entries. Instances hold only immutable arguments.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.StoresQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.StoresQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.selections.StoresQuerySelections
import it.galvenex.sl.type.Query

/**
 * Every argument defaults to Optional.Absent, which Optional keeps distinct from
 * Optional.Present(null). The coordinate and radius values are Doubles to match the GraphQL Float
 * variables.
 */
data class StoresQuery(
  val country: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val countryISO: Optional<String?> = Optional.Absent,
  val latitudeUser: Optional<Double?> = Optional.Absent,
  val longitudeUser: Optional<Double?> = Optional.Absent,
  val latitudeCenter: Optional<Double?> = Optional.Absent,
  val longitudeCenter: Optional<Double?> = Optional.Absent,
  val radius: Optional<Double?> = Optional.Absent,
  val showOnlyStoresInRegion: Optional<Boolean?> = Optional.Absent,
  val excludeOutletStores: Optional<Boolean?> = Optional.Absent
) : Query<StoresQuery.Data> {
  /**
   * The list itself may be null, so callers must handle that apart from an empty list.
   */
  data class Data(
    val stores: List<Store>?
  ) : Query.Data

  /**
   * The query text selects __typename beside the fragment, and storeElement carries the fragment's
   * fields for the same store object.
   */
  data class Store(
    val __typename: String,
    val storeElement: StoreElement
  )

  override fun adapter(): Adapter<Data> = StoresQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data",Query.type).selections(StoresQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = StoresQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * This returns the same literal as OPERATION_ID, so the two must stay identical.
   */
  override fun id(): String = "e6e231ff58bbd397d07533dbc7ae8b392cf9f1872ee28c10f6a7c95bc7055bdc"

  override fun name(): String = "StoresQuery"

  companion object {
    const val OPERATION_ID: String =
        "e6e231ff58bbd397d07533dbc7ae8b392cf9f1872ee28c10f6a7c95bc7055bdc"

    const val OPERATION_NAME: String = "StoresQuery"

    /**
     * Raw strings take no escapes, so ${'$'} writes each literal dollar sign of the GraphQL
     * variables. The StoreElement fragment definition is appended, so the server receives one
     * self-contained document.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query StoresQuery(${'$'}country: String, ${'$'}city: String, ${'$'}countryISO: String, ${'$'}latitudeUser: Float, ${'$'}longitudeUser: Float, ${'$'}latitudeCenter: Float, ${'$'}longitudeCenter: Float, ${'$'}radius: Float, ${'$'}showOnlyStoresInRegion: Boolean, ${'$'}excludeOutletStores: Boolean) { stores(country: ${'$'}country, city: ${'$'}city, countryISO: ${'$'}countryISO, latitudeUser: ${'$'}latitudeUser, longitudeUser: ${'$'}longitudeUser, latitudeCenter: ${'$'}latitudeCenter, longitudeCenter: ${'$'}longitudeCenter, radius: ${'$'}radius, showOnlyStoresInRegion: ${'$'}showOnlyStoresInRegion, excludeOutletStores: ${'$'}excludeOutletStores) { __typename ...StoreElement } }  fragment StoreElement on Store { jdacode name phone fax email street city zip country countryISO latitude longitude openingHours closingHours pictures distanceFromUser hours { dayOfWeek from isOpen to } isMyStore preferred isOpenNow requestAppointmentForToday }"""
  }
}
