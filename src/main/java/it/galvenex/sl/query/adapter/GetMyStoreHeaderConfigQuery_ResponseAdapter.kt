/*
 * Converts the GetMyStoreHeaderConfigQuery response to and from its model across three nested
 * levels: Data holds config, Config holds header and headerMenu, and Header holds
 * backgroundImageURL and colorSchema. Each fromJson collects fields into local variables, stops on
 * a selectName result outside its own branches, and then builds the model, so fields missing from
 * the JSON stay null. The two ColorSchema values go through ColorSchema_ResponseAdapter directly,
 * while the nested object types are wrapped with obj().
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.GetMyStoreHeaderConfigQuery
import it.galvenex.sl.type.ColorSchema
import it.galvenex.sl.type.adapter.ColorSchema_ResponseAdapter

public object GetMyStoreHeaderConfigQuery_ResponseAdapter {
  public object Data : Adapter<GetMyStoreHeaderConfigQuery.Data> {
    /**
     * The order of RESPONSE_NAMES defines the indices that the when branches in fromJson match
     * against.
     */
    public val RESPONSE_NAMES: List<String> = listOf("config")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyStoreHeaderConfigQuery.Data {
      var config: GetMyStoreHeaderConfigQuery.Config? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyStoreHeaderConfigQuery.Data(
        config = config
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyStoreHeaderConfigQuery.Data,
    ) {
      writer.name("config")
      Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
    }
  }

  public object Config : Adapter<GetMyStoreHeaderConfigQuery.Config> {
    /**
     * Index 0 is header and index 1 is headerMenu; reordering this list without also changing the
     * branches would assign values to the wrong field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("header", "headerMenu")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyStoreHeaderConfigQuery.Config {
      var header: GetMyStoreHeaderConfigQuery.Header? = null
      // headerMenu has the same ColorSchema type that Header uses for colorSchema, so both are
      // read by ColorSchema_ResponseAdapter.
      var headerMenu: ColorSchema? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> header = Header.obj().nullable().fromJson(reader, customScalarAdapters)
          // ColorSchema_ResponseAdapter is used without obj(), wrapped only with nullable() so
          // that a JSON null gives null.
          1 -> headerMenu = ColorSchema_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyStoreHeaderConfigQuery.Config(
        header = header,
        headerMenu = headerMenu
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyStoreHeaderConfigQuery.Config,
    ) {
      // Both keys are always written, with explicit nulls for missing parts, in the same order as
      // RESPONSE_NAMES.
      writer.name("header")
      Header.obj().nullable().toJson(writer, customScalarAdapters, value.header)
      writer.name("headerMenu")
      ColorSchema_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.headerMenu)
    }
  }

  public object Header : Adapter<GetMyStoreHeaderConfigQuery.Header> {
    public val RESPONSE_NAMES: List<String> = listOf("backgroundImageURL", "colorSchema")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyStoreHeaderConfigQuery.Header {
      var backgroundImageURL: String? = null
      var colorSchema: ColorSchema? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so a header without an image URL still
          // parses.
          0 -> backgroundImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> colorSchema = ColorSchema_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyStoreHeaderConfigQuery.Header(
        backgroundImageURL = backgroundImageURL,
        colorSchema = colorSchema
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyStoreHeaderConfigQuery.Header,
    ) {
      writer.name("backgroundImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundImageURL)
      writer.name("colorSchema")
      ColorSchema_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.colorSchema)
    }
  }
}
