/*
 * Converts the StoreByCodeQuery response between JSON and Kotlin objects. Data reads the single
 * nullable storeByCode field and hands its object to StoreByCode. StoreByCode reads __typename,
 * rewinds to the start of the same JSON object, and lets
 * StoreElementImpl_ResponseAdapter.StoreElement read the fragment fields from it, so one JSON
 * object fills both parts of the result. Writing mirrors this order: __typename first, then the
 * fragment's fields into the same object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.StoreByCodeQuery
import it.galvenex.sl.query.fragment.StoreElementImpl_ResponseAdapter

public object StoreByCodeQuery_ResponseAdapter {
  public object Data : com.apollographql.apollo3.api.Adapter<StoreByCodeQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("storeByCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreByCodeQuery.Data {
      var _storeByCode: StoreByCodeQuery.StoreByCode? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, and any other result
        // ends the loop. If "storeByCode" never appears, _storeByCode stays null and Data is built
        // with a null store.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which StoreByCode needs because it rewinds the
          // reader and reads that same object a second time.
          0 -> _storeByCode =
              StoreByCode.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreByCodeQuery.Data(
        storeByCode = _storeByCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreByCodeQuery.Data,
    ) {
      writer.name("storeByCode")
      StoreByCode.obj(true).nullable().toJson(writer, customScalarAdapters, value.storeByCode)
    }
  }

  public object StoreByCode : com.apollographql.apollo3.api.Adapter<StoreByCodeQuery.StoreByCode> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreByCodeQuery.StoreByCode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val storeElement = StoreElementImpl_ResponseAdapter.StoreElement.fromJson(reader, customScalarAdapters)
      // __typename!! throws a NullPointerException when the response object carries no __typename
      // key.
      return StoreByCodeQuery.StoreByCode(
        __typename = __typename!!,
        storeElement = storeElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreByCodeQuery.StoreByCode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its own names into the object already holding __typename, so
      // the nested "storeByCode" object stays flat rather than gaining a sub-object.
      StoreElementImpl_ResponseAdapter.StoreElement.toJson(writer, customScalarAdapters,
          value.storeElement)
    }
  }
}
