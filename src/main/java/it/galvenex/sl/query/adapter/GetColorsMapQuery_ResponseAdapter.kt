/*
 * Converts the JSON response of the colors-map query into GetColorsMapQuery objects and back. Data
 * reads an optional config object, Config reads an optional list of ColorHexMap entries, and each
 * entry holds a name, a hex string and an integer order. Reading accepts fields in any order by
 * matching selectName results against each RESPONSE_NAMES list, and writing emits them in list
 * order.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.GetColorsMapQuery

object GetColorsMapQuery_ResponseAdapter {
  object Data : Adapter<GetColorsMapQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetColorsMapQuery.Data {
    var _config:GetColorsMapQuery.Config? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val config = _config
    return GetColorsMapQuery.Data(
      	config = config
    )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetColorsMapQuery.Data) {
    writer.name("config")
    Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
    }
    val RESPONSE_NAMES: List<String> = listOf("config")
  }
  object Config : Adapter<GetColorsMapQuery.Config> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetColorsMapQuery.Config {
    var _colorHexMap:List<GetColorsMapQuery.ColorHexMap>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() covers only the array, and its elements are read as non-null ColorHexMap
        // objects.
        0 -> _colorHexMap = ColorHexMap.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val colorHexMap = _colorHexMap
    return GetColorsMapQuery.Config(
      	colorHexMap = colorHexMap
    )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetColorsMapQuery.Config) {
    writer.name("colorHexMap")
    ColorHexMap.obj().list().nullable().toJson(writer, customScalarAdapters, value.colorHexMap)
    }
    val RESPONSE_NAMES: List<String> = listOf("colorHexMap")
  }
  object ColorHexMap : Adapter<GetColorsMapQuery.ColorHexMap> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetColorsMapQuery.ColorHexMap {
    var _name:String? = null
    var _hex:String? = null
    var _order:Int? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _hex = StringAdapter.fromJson(reader, customScalarAdapters)
        // IntAdapter reads a JSON number into an Int. The value is not checked for range or
        // uniqueness, and the list is not sorted by it.
        2 -> _order = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three entry fields are required, and a missing key makes its !! throw
    // NullPointerException, which fails parsing of the entire response. For example,
    // {"name":"red","hex":"#f00"} without order throws at the order line.
    val name = _name!!
    val hex = _hex!!
    val order = _order!!
    return GetColorsMapQuery.ColorHexMap(
        name = name,
        hex = hex,
      	order = order
    )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetColorsMapQuery.ColorHexMap) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("hex")
    StringAdapter.toJson(writer, customScalarAdapters, value.hex)
    writer.name("order")
    IntAdapter.toJson(writer, customScalarAdapters, value.order)
    }
    /**
     * Indices 0, 1 and 2 map to name, hex and order in fromJson, so reordering this list means
     * reordering the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "hex", "order")
  }
}
