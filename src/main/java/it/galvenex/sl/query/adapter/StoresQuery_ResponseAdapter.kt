/*
 * Converts the StoresQuery response between JSON and Kotlin objects. Data reads the optional
 * "stores" array, and each element goes through Store. Store reads __typename, rewinds to the
 * start of the same element, and lets StoreElementImpl_ResponseAdapter.StoreElement read the
 * fragment fields from it. Writing emits __typename and then the fragment's fields into each
 * element's object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.query.fragment.StoreElementImpl_ResponseAdapter

public object StoresQuery_ResponseAdapter {
  public object Data : com.apollographql.apollo3.api.Adapter<StoresQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("stores")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresQuery.Data {
      var _stores: List<StoresQuery.Store>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads a nullable list whose elements are non-null Store objects: a missing
          // or null "stores" gives null, and an empty array gives an empty list. obj(true) buffers
          // each element so Store can rewind over it.
          0 -> _stores =
              Store.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresQuery.Data(
        stores = _stores
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresQuery.Data,
    ) {
      writer.name("stores")
      // Writing uses the same adapter chain as reading, so a null list goes out as JSON null.
      Store.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.stores)
    }
  }

  public object Store : com.apollographql.apollo3.api.Adapter<StoresQuery.Store> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresQuery.Store {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The rewind above restarts reading at this element's first key, so the fragment adapter
      // sees the whole object and not just what follows __typename.
      val storeElement = StoreElementImpl_ResponseAdapter.StoreElement.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw a NullPointerException.
      return StoresQuery.Store(
        __typename = __typename!!,
        storeElement = storeElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresQuery.Store,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreElementImpl_ResponseAdapter.StoreElement.toJson(writer, customScalarAdapters,
          value.storeElement)
    }
  }
}
