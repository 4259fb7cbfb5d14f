/*
 * Converts the JSON response of the sticker query into GetStickerQuery.Data and back. Data reads
 * the "stickers" array and hands each element to Sticker, which fills one local per known key.
 * Keys may arrive in any order because each is matched by its index in RESPONSE_NAMES. Writing
 * emits field names and values only, in a fixed order, and relies on the obj() wrapper to open and
 * close each JSON object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.GetStickerQuery

public object GetStickerQuery_ResponseAdapter {
  public object Data : Adapter<GetStickerQuery.Data> {
    /**
     * Index order here must match the when branches in fromJson, so index 0 is stickers.
     */
    public val RESPONSE_NAMES: List<String> = listOf("stickers")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStickerQuery.Data {
      var stickers: List<GetStickerQuery.Sticker>? = null
      // Loops until selectName returns an index with no branch, which ends this object; a repeated
      // key overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stickers = Sticker.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when "stickers" never appeared, so an absent list is an
      // error rather than an empty list.
      return GetStickerQuery.Data(
        stickers = stickers!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStickerQuery.Data,
    ) {
      writer.name("stickers")
      Sticker.obj().list().toJson(writer,
          customScalarAdapters, value.stickers)
    }
  }

  public object Sticker : Adapter<GetStickerQuery.Sticker> {
    /**
     * Positions 0 to 5 map to the when branches below, and reordering this list without the
     * branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "component", "title", "assets", "public",
        "explicit")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStickerQuery.Sticker {
      var id: String? = null
      var component: String? = null
      var title: String? = null
      var assets: List<String>? = null
      var `public`: Boolean? = null
      var explicit: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> component = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Assets use the non-null StringAdapter, so both the list and each entry must be
          // present, while id, component, title and both flags may be null.
          3 -> assets = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> `public` = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStickerQuery.Sticker(
        id = id,
        component = component,
        title = title,
        assets = assets!!,
        `public` = `public`,
        explicit = explicit
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStickerQuery.Sticker,
    ) {
      // Fields are written in this fixed order, which need not match the order in which they were
      // read.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      writer.name("component")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("assets")
      StringAdapter.list().toJson(writer,
          customScalarAdapters, value.assets)
      writer.name("public")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.`public`)
      writer.name("explicit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.explicit)
    }
  }
}
