/*
 * Converts the JSON of an editorial contents response into the Data of EditorialContentsQuery and
 * its list of EditorialContent items, and writes them back. Data reads the editorialContents array
 * and passes each element to EditorialContent. EditorialContent fills local variables by their
 * index in RESPONSE_NAMES until selectName matches no listed field, then builds the item. toJson
 * on both adapters writes fields in that same order.
 */
package it.galvenex.sl.query.PLP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.PLP.EditorialContentsQuery
import it.galvenex.sl.type.Orientation
import it.galvenex.sl.type.adapter.Orientation_ResponseAdapter

object EditorialContentsQuery_ResponseAdapter {
  object Data : Adapter<EditorialContentsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditorialContentsQuery.Data {
      var _editorialContents: List<EditorialContentsQuery.EditorialContent>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither the list nor its entries are wrapped in nullable(). A missing key leaves the
          // variable null, so the !! in the constructor call throws.
          0 -> _editorialContents = EditorialContent.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EditorialContentsQuery.Data(
        editorialContents = _editorialContents!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditorialContentsQuery.Data) {
      writer.name("editorialContents")
      EditorialContent.obj().list().toJson(writer, customScalarAdapters, value.editorialContents)
    }

    val RESPONSE_NAMES = listOf("editorialContents")
  }

  object EditorialContent : Adapter<EditorialContentsQuery.EditorialContent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditorialContentsQuery.EditorialContent {
      var _id: String? = null
      var _title: String? = null
      var _asset: String? = null
      var _orientation: Orientation? = null
      var _margins: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _asset = StringAdapter.fromJson(reader, customScalarAdapters)
          // Orientation is read with its adapter as it is, not through nullable(), unlike margins.
          3 -> _orientation = Orientation_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _margins = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, asset and orientation are required, and each !! throws NullPointerException if
      // its key never appeared. Only margins may be null, for example when its key is absent.
      return EditorialContentsQuery.EditorialContent(
        id = _id!!,
        title = _title!!,
        asset = _asset!!,
        orientation = _orientation!!,
        margins = _margins
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditorialContentsQuery.EditorialContent) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("asset")
      StringAdapter.toJson(writer, customScalarAdapters, value.asset)
      writer.name("orientation")
      Orientation_ResponseAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("margins")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.margins)
    }

    /**
     * Positions here must stay in step with the numbered branches of fromJson.
     */
    val RESPONSE_NAMES = listOf("id", "title", "asset", "orientation", "margins")
  }
}
