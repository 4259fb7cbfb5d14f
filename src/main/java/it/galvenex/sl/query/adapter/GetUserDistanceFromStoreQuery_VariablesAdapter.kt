/*
 * Writes the four optional coordinate variables of the store distance query into an open JSON
 * object, and parsing variables throws IllegalStateException. Each Optional is checked on its own,
 * so any subset of the four can be sent.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.GetUserDistanceFromStoreQuery

public object GetUserDistanceFromStoreQuery_VariablesAdapter : Adapter<GetUserDistanceFromStoreQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserDistanceFromStoreQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserDistanceFromStoreQuery,
  ) {
    // With only userLatitude set to Present(45.0), the output holds just "userLatitude":45.0,
    // while Present(null) would write "userLatitude":null.
    if (value.userLatitude is Optional.Present) {
      writer.name("userLatitude")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.userLatitude)
    }

    if (value.userLongitude is Optional.Present) {
      writer.name("userLongitude")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.userLongitude)
    }

    // The center pair is checked apart from the user pair, and nothing here requires a latitude
    // and its longitude to be sent together.
    if (value.latitudeCenter is Optional.Present) {
      writer.name("latitudeCenter")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.latitudeCenter)
    }

    if (value.longitudeCenter is Optional.Present) {
      writer.name("longitudeCenter")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.longitudeCenter)
    }
  }
}
