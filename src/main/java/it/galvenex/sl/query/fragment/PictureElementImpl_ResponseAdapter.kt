/*
 * Converts PictureElement data to and from JSON. The outer adapter handles the "versions" field
 * and passes each list element to the nested Version adapter through obj().list().nullable(),
 * which deals with the JSON null, the array and the object around each element. Version reads and
 * writes the type and url strings. Both fromJson methods follow one pattern: each field starts as
 * null, is filled when selectName matches its position in RESPONSE_NAMES, and the loop stops on
 * any other result.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters for the fragment [it.galvenex.sl.query.fragment.PictureElement]
 */
public object PictureElementImpl_ResponseAdapter {
  /**
   * Adapts the data class [it.galvenex.sl.query.fragment.PictureElement] to/from [JsonWriter] & [JsonReader]
   * using its property selections.
   */
  public object PictureElement : Adapter<it.galvenex.sl.query.fragment.PictureElement> {
    /**
     * Positions here must match the branches in fromJson: index 0 is versions.
     */
    public val RESPONSE_NAMES: List<String> = listOf("versions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.fragment.PictureElement {
      var versions: List<it.galvenex.sl.query.fragment.PictureElement.Version>? = null
      while (true) {
        // selectName returns the position of the matched name in RESPONSE_NAMES; any other result,
        // such as reaching the end of the object, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> versions =
              Version.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "versions" never appears, the fragment is built with null versions rather than failing.
      return it.galvenex.sl.query.fragment.PictureElement(
        versions = versions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.PictureElement,
    ) {
      // The key is always written, so null versions produce "versions": null rather than an
      // omitted field.
      writer.name("versions")
      Version.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.versions)
    }
  }

  /**
   * Adapts the data class [it.galvenex.sl.query.fragment.PictureElement.Version] to/from [JsonWriter] & [JsonReader]
   * using its property selections.
   */
  public object Version : Adapter<it.galvenex.sl.query.fragment.PictureElement.Version> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.fragment.PictureElement.Version {
      var type: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is nullable here, so an empty object {} yields a Version with null type and
      // url.
      return it.galvenex.sl.query.fragment.PictureElement.Version(
        type = type,
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.fragment.PictureElement.Version,
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
