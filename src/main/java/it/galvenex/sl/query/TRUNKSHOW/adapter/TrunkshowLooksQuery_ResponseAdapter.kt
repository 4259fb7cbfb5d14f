/*
 * Converts the trunkshow looks query response between JSON and TrunkshowLooksQuery objects. Data
 * reads one "trunkshowLooks" array and hands each element to TrunkshowLook through obj() and
 * list(). TrunkshowLook reads its ten fields in any order and checks the required ones only after
 * the whole object has been consumed. The toJson side writes the same keys back in RESPONSE_NAMES
 * order, so a value that is read and written again keeps every field, and absent optional ones
 * become explicit nulls.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRUNKSHOW.TrunkshowLooksQuery

public object TrunkshowLooksQuery_ResponseAdapter {
  public object Data : Adapter<TrunkshowLooksQuery.Data> {
    /**
     * selectName returns 0 for "trunkshowLooks", and any other result ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("trunkshowLooks")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrunkshowLooksQuery.Data {
      var trunkshowLooks: List<TrunkshowLooksQuery.TrunkshowLook>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> trunkshowLooks = TrunkshowLook.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing "trunkshowLooks" key makes !! throw instead of producing an empty list.
      return TrunkshowLooksQuery.Data(
        trunkshowLooks = trunkshowLooks!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrunkshowLooksQuery.Data,
    ) {
      writer.name("trunkshowLooks")

      TrunkshowLook.obj().list().toJson(writer, customScalarAdapters, value.trunkshowLooks)
    }
  }

  public object TrunkshowLook : Adapter<TrunkshowLooksQuery.TrunkshowLook> {
    /**
     * The when in fromJson depends on this order. Index 7 is "stylecolors" and index 8 is
     * "pictureUrls", and both are read as lists.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "pictureUrl", "pictureName",
        "eventCode", "collectionName", "isMyFavourite", "stylecolors", "pictureUrls", "expandInApp")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrunkshowLooksQuery.TrunkshowLook {
      var id: String? = null
      var name: String? = null
      var pictureUrl: String? = null
      var pictureName: String? = null
      var eventCode: String? = null
      var collectionName: String? = null
      var isMyFavourite: Boolean? = null
      // These lists are required, but their elements may be null, so the JSON value ["a", null]
      // becomes listOf("a", null).
      var stylecolors: List<String?>? = null
      var pictureUrls: List<String?>? = null
      var expandInApp: Boolean? = null

      // Each pass reads one key and its value. The loop stops when selectName no longer returns a
      // listed index.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> pictureUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> pictureName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> eventCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> collectionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> isMyFavourite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> stylecolors =
              NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          8 -> pictureUrls =
              NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          9 -> expandInApp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, name, pictureUrl, pictureName, stylecolors and pictureUrls are required, and if any of
      // those keys never appeared, the matching !! throws. eventCode, collectionName,
      // isMyFavourite and expandInApp may stay null.
      return TrunkshowLooksQuery.TrunkshowLook(
        id = id!!,
        name = name!!,
        pictureUrl = pictureUrl!!,
        pictureName = pictureName!!,
        eventCode = eventCode,
        collectionName = collectionName,
        isMyFavourite = isMyFavourite,
        stylecolors = stylecolors!!,
        pictureUrls = pictureUrls!!,
        expandInApp = expandInApp
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrunkshowLooksQuery.TrunkshowLook,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("pictureUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.pictureUrl)
      writer.name("pictureName")
      StringAdapter.toJson(writer, customScalarAdapters, value.pictureName)
      writer.name("eventCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventCode)
      writer.name("collectionName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionName)
      writer.name("isMyFavourite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMyFavourite)
      writer.name("stylecolors")
      // The list wrapper writes a JSON array and encodes null elements as JSON null, mirroring how
      // fromJson reads them.
      NullableStringAdapter.list().toJson(writer,
          customScalarAdapters, value.stylecolors)
      writer.name("pictureUrls")
      NullableStringAdapter.list().toJson(writer,
          customScalarAdapters, value.pictureUrls)
      writer.name("expandInApp")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.expandInApp)
    }
  }
}
