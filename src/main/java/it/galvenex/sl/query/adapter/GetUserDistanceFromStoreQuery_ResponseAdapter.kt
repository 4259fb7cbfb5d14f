/*
 * Decodes the store distance response into GetUserDistanceFromStoreQuery.Data and encodes it back.
 * Data reads an optional "stores" array and passes each element to Store, which takes a required
 * jdacode string and an optional distanceFromUser number. Keys are matched by their index in
 * RESPONSE_NAMES, so their order in the JSON does not matter.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.GetUserDistanceFromStoreQuery

public object GetUserDistanceFromStoreQuery_ResponseAdapter {
  public object Data : Adapter<GetUserDistanceFromStoreQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("stores")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserDistanceFromStoreQuery.Data {
      var stores: List<GetUserDistanceFromStoreQuery.Store>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the outside in, the chain accepts a possibly null array of Store objects,
          // and a null or missing stores field leaves stores null.
          0 -> stores = Store.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetUserDistanceFromStoreQuery.Data(
        stores = stores
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserDistanceFromStoreQuery.Data,
    ) {
      writer.name("stores")
      Store.obj().list().nullable().toJson(writer, customScalarAdapters, value.stores)
    }
  }

  public object Store : Adapter<GetUserDistanceFromStoreQuery.Store> {
    public val RESPONSE_NAMES: List<String> = listOf("jdacode", "distanceFromUser")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserDistanceFromStoreQuery.Store {
      var jdacode: String? = null
      var distanceFromUser: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading jdacode with the non-null StringAdapter, together with the later !!, means a
          // missing or null jdacode fails the whole store.
          0 -> jdacode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> distanceFromUser = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // distanceFromUser stays null when its key is missing; for example, {"jdacode":"X"} yields
      // Store(jdacode = "X", distanceFromUser = null).
      return GetUserDistanceFromStoreQuery.Store(
        jdacode = jdacode!!,
        distanceFromUser = distanceFromUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserDistanceFromStoreQuery.Store,
    ) {
      writer.name("jdacode")
      StringAdapter.toJson(writer, customScalarAdapters, value.jdacode)
      writer.name("distanceFromUser")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.distanceFromUser)
    }
  }
}
