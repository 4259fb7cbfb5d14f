/*
 * Turns the JSON response of GridLookBookQuery into nested Kotlin values and writes those values
 * back, with one adapter object per level: Data holds a list of Lookbook, each Lookbook a list of
 * Look, and each Look an optional list of ImageURL. Each fromJson loops over selectName, stores
 * the field whose index matches, and builds the value after the loop ends. Each toJson writes its
 * keys in a fixed order. Outer adapters pass nested objects and arrays to the inner adapter
 * through obj(false) and list(), so reading recurses down the same path the data is nested.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.GridLookBookQuery

object GridLookBookQuery_ResponseAdapter {
  object Data : Adapter<GridLookBookQuery.Data> {
    /**
     * The order of this list fixes the indices matched in fromJson, so index 0 means lookbooks.
     */
    val RESPONSE_NAMES: List<String> = listOf("lookbooks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GridLookBookQuery.Data {
      var _lookbooks: List<GridLookBookQuery.Lookbook>? = null
      // Keys may arrive in any order because the returned index, not the key's position, picks the
      // branch; any result other than 0 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lookbooks = Lookbook.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no lookbooks key, _lookbooks is still null and !! throws
      // NullPointerException here.
      return GridLookBookQuery.Data(
        lookbooks = _lookbooks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GridLookBookQuery.Data
    ) {
      writer.name("lookbooks")
      Lookbook.obj(false).list().toJson(writer, customScalarAdapters,
          value.lookbooks)
    }
  }

  object Lookbook : Adapter<GridLookBookQuery.Lookbook> {
    val RESPONSE_NAMES: List<String> = listOf("looks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GridLookBookQuery.Lookbook {
      var _looks: List<GridLookBookQuery.Look>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _looks = Look.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GridLookBookQuery.Lookbook(
        looks = _looks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GridLookBookQuery.Lookbook
    ) {
      writer.name("looks")
      Look.obj(false).list().toJson(writer, customScalarAdapters, value.looks)
    }
  }

  object Look : Adapter<GridLookBookQuery.Look> {
    val RESPONSE_NAMES: List<String> = listOf("id", "imageURL", "component")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GridLookBookQuery.Look {
      var _id: String? = null
      // This field has two levels of nullability: the whole field can be null, or single entries
      // inside it can be. For example, [{"id":"a","url":null}, null] gives a two-element list
      // whose second entry is null.
      var _imageURL: List<GridLookBookQuery.ImageURL?>? = null
      var _component: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain is built inside out: ImageURL is read as an object, each element may
          // be null, the elements are gathered into a list, and the whole list may be null.
          1 -> _imageURL = ImageURL.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _component = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only imageURL may be missing; if id or component is absent, !! throws.
      return GridLookBookQuery.Look(
        id = _id!!,
        imageURL = _imageURL,
        component = _component!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GridLookBookQuery.Look
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageURL")
      ImageURL.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
    }
  }

  object ImageURL : Adapter<GridLookBookQuery.ImageURL> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GridLookBookQuery.ImageURL {
      var _id: String? = null
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields are nullable, so an absent or null key leaves the value null and nothing
          // throws.
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GridLookBookQuery.ImageURL(
        id = _id,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GridLookBookQuery.ImageURL
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
