/*
 * Converts the JSON response of a trunkshow events query to and from TrunkshowEventsQuery objects
 * through Apollo's Adapter interface. Data reads the single "trunkshowEvents" array and passes
 * each element to TrunkshowEvent, wrapped with obj() for the object boundaries and list() for the
 * array. Both fromJson methods expect the reader to be inside the object already, and both toJson
 * methods write name/value pairs into an object the caller has opened.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRUNKSHOW.TrunkshowEventsQuery
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.type.adapter.SizeGender_ResponseAdapter

public object TrunkshowEventsQuery_ResponseAdapter {
  public object Data : Adapter<TrunkshowEventsQuery.Data> {
    /**
     * Order matters here: selectName returns a position in this list, and the when branches below
     * map that position to a field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("trunkshowEvents")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrunkshowEventsQuery.Data {
      var trunkshowEvents: List<TrunkshowEventsQuery.TrunkshowEvent>? = null

      // Loops until selectName reports no further listed name, so keys may arrive in any order,
      // and a repeated key overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> trunkshowEvents = TrunkshowEvent.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the "trunkshowEvents" key is absent, the variable stays null and !! throws; an empty
      // JSON array gives an empty list.
      return TrunkshowEventsQuery.Data(
        trunkshowEvents = trunkshowEvents!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrunkshowEventsQuery.Data,
    ) {
      writer.name("trunkshowEvents")

      TrunkshowEvent.obj().list().toJson(writer, customScalarAdapters, value.trunkshowEvents)
    }
  }

  public object TrunkshowEvent : Adapter<TrunkshowEventsQuery.TrunkshowEvent> {
    /**
     * Positions 0 to 5 must match the when branches in fromJson. Adding a field means appending it
     * here and adding a branch with the same index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "code", "thumbnail", "gender", "type",
        "collectionCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrunkshowEventsQuery.TrunkshowEvent {
      var name: String? = null
      var code: String? = null
      var thumbnail: String? = null
      // Gender is decoded through SizeGender_ResponseAdapter wrapped in nullable(), so a JSON null
      // yields null and never reaches the enum adapter.
      var gender: SizeGender? = null
      var type: String? = null
      var collectionCode: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> gender = SizeGender_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> collectionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name and code are the only required fields, and if either key never appears, !! throws.
      // The four optional fields stay null when absent.
      return TrunkshowEventsQuery.TrunkshowEvent(
        name = name!!,
        code = code!!,
        thumbnail = thumbnail,
        gender = gender,
        type = type,
        collectionCode = collectionCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrunkshowEventsQuery.TrunkshowEvent,
    ) {
      // Writes every field in RESPONSE_NAMES order. Null optional fields become explicit JSON
      // nulls.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("gender")
      SizeGender_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("collectionCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionCode)
    }
  }
}
