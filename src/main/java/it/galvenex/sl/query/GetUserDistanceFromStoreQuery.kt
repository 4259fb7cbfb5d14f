/*
 * Defines a GraphQL query that asks for stores and each store's distance from the user, given
 * optional user coordinates and a center point. The Apollo runtime takes the operation id,
 * document and name from the companion constants. It writes the four variables through the
 * variables adapter and parses the JSON reply into Data through the response adapter, guided by
 * the root selections. The store list is nullable, and within each Store only jdacode is
 * guaranteed non-null.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetUserDistanceFromStoreQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetUserDistanceFromStoreQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetUserDistanceFromStoreQuerySelections
import it.galvenex.sl.type.Query

/**
 * GraphQL Float is double precision, hence Double; a coordinate left Absent is not sent at all, so
 * the server sees that argument as not provided.
 */
data class GetUserDistanceFromStoreQuery(
  val userLatitude: Optional<Double?> = Optional.Absent,
  val userLongitude: Optional<Double?> = Optional.Absent,
  val latitudeCenter: Optional<Double?> = Optional.Absent,
  val longitudeCenter: Optional<Double?> = Optional.Absent,
) : it.galvenex.sl.type.Query<GetUserDistanceFromStoreQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetUserDistanceFromStoreQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetUserDistanceFromStoreQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Query.type).selections(GetUserDistanceFromStoreQuerySelections.__root).build()

  data class Data(
    val stores: List<Store>?
  ) : it.galvenex.sl.type.Query.Data

  /**
   * jdacode is non-null, so a reply with a null jdacode fails parsing, while a missing
   * distanceFromUser just becomes null.
   */
  data class Store(
    val jdacode: String,
    val distanceFromUser: Double?
  )

  companion object {
    const val OPERATION_ID: String =
        "cba991cdcd6a2214c4049573bc903567decb7b0293f5fd98c40478e8e91472e5"

    /**
     * The document renames the user coordinates: $userLatitude feeds the argument latitudeUser and
     * $userLongitude feeds longitudeUser, while the center pair keeps the same names.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUserDistanceFromStore(\$userLatitude: Float, \$userLongitude: Float, \$latitudeCenter: Float, \$longitudeCenter: Float) { stores(latitudeUser: \$userLatitude, longitudeUser: \$userLongitude, latitudeCenter: \$latitudeCenter, longitudeCenter: \$longitudeCenter) { jdacode distanceFromUser } }"

    const val OPERATION_NAME: String = "GetUserDistanceFromStore"
  }
}
