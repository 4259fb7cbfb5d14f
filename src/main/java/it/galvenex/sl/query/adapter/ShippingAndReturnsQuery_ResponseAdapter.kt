/*
 * Decodes the shipping-and-returns query response into ShippingAndReturnsQuery.Data and encodes it
 * back. Data holds one nullable config object, Config holds two nullable page objects, and each
 * page holds a nullable title and text. Parsing descends Data, then Config, then ShippingPage or
 * ReturnsPage, with each nested adapter called through obj(false).nullable(). No field in this
 * tree uses a non-null check, so missing keys yield null rather than failing. Each toJson writes
 * its names in a fixed order into an object its caller has opened.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.ShippingAndReturnsQuery

object ShippingAndReturnsQuery_ResponseAdapter {
  object Data : Adapter<ShippingAndReturnsQuery.Data> {
    /**
     * The index of each name in RESPONSE_NAMES must line up with the when branches in fromJson;
     * reordering the list without the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("config")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShippingAndReturnsQuery.Data {
      var config: ShippingAndReturnsQuery.Config? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the Config adapter consume the surrounding JSON braces, and
          // nullable() turns a JSON null into a null config without entering Config.fromJson.
          0 -> config = Config.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShippingAndReturnsQuery.Data(
        config = config
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ShippingAndReturnsQuery.Data) {
      writer.name("config")
      // The name is always written first, so a null config comes out as an explicit JSON null
      // rather than being omitted.
      Config.obj(false).nullable().toJson(writer, customScalarAdapters, value.config)
    }
  }

  object Config : Adapter<ShippingAndReturnsQuery.Config> {
    val RESPONSE_NAMES: List<String> = listOf("shippingPage", "returnsPage")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShippingAndReturnsQuery.Config {
      var shippingPage: ShippingAndReturnsQuery.ShippingPage? = null
      var returnsPage: ShippingAndReturnsQuery.ReturnsPage? = null
      while(true) {
        // Index 0 maps to shippingPage and 1 to returnsPage, following the order in
        // RESPONSE_NAMES; if only one key is present, the other page stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shippingPage = ShippingPage.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> returnsPage = ReturnsPage.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShippingAndReturnsQuery.Config(
        shippingPage = shippingPage,
        returnsPage = returnsPage
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ShippingAndReturnsQuery.Config) {
      writer.name("shippingPage")
      ShippingPage.obj(false).nullable().toJson(writer, customScalarAdapters, value.shippingPage)
      writer.name("returnsPage")
      ReturnsPage.obj(false).nullable().toJson(writer, customScalarAdapters, value.returnsPage)
    }
  }

  object ShippingPage : Adapter<ShippingAndReturnsQuery.ShippingPage> {
    /**
     * Same two keys as ReturnsPage; the two adapters have the same shape and differ only in the
     * type they build.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "text")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShippingAndReturnsQuery.ShippingPage {
      var title: String? = null
      var text: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null as well as a string, so title and text may
          // each be null even when their key is present.
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShippingAndReturnsQuery.ShippingPage(
        title = title,
        text = text
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ShippingAndReturnsQuery.ShippingPage) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object ReturnsPage : Adapter<ShippingAndReturnsQuery.ReturnsPage> {
    val RESPONSE_NAMES: List<String> = listOf("title", "text")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShippingAndReturnsQuery.ReturnsPage {
      var title: String? = null
      var text: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShippingAndReturnsQuery.ReturnsPage(
        title = title,
        text = text
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ShippingAndReturnsQuery.ReturnsPage) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
