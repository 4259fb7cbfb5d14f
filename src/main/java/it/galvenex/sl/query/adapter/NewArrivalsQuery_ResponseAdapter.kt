/*
 * Converts the JSON response of NewArrivalsQuery into its Data model and back. Data holds a
 * nullable getNewArrivals object, read by GetNewArrivals into a nullable list of contents and a
 * nullable integer cursor. Each content item is parsed by Content in two passes: first for
 * __typename, then, after a rewind, for the ProductElement fragment over the same object. All
 * readers walk their RESPONSE_NAMES with selectName until no listed name matches. The writers emit
 * the same keys in the same nesting.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.NewArrivalsQuery

public object NewArrivalsQuery_ResponseAdapter {
  public object Data : Adapter<NewArrivalsQuery.Data> {
    /**
     * selectName returns the index into this list, and the when branches in fromJson depend on
     * those positions.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getNewArrivals")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewArrivalsQuery.Data {
      var _getNewArrivals: NewArrivalsQuery.GetNewArrivals? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // getNewArrivals ends up null both when the key is missing and when its value is JSON
          // null.
          0 -> _getNewArrivals = GetNewArrivals.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NewArrivalsQuery.Data(
        getNewArrivals = _getNewArrivals
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewArrivalsQuery.Data
    ) {
      writer.name("getNewArrivals")
      GetNewArrivals.obj().nullable().toJson(writer, customScalarAdapters,
          value.getNewArrivals)
    }
  }

  public object GetNewArrivals : Adapter<NewArrivalsQuery.GetNewArrivals> {
    public val RESPONSE_NAMES: List<String> = listOf("contents", "cursor")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewArrivalsQuery.GetNewArrivals {
      var _contents: List<NewArrivalsQuery.Content>? = null
      var _cursor: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering each item with obj(true) is what allows the reader.rewind() call in
          // Content.fromJson to go back to the start of the same item.
          0 -> _contents = Content.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // A missing or null cursor leaves the value null.
          1 -> _cursor = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewArrivalsQuery.GetNewArrivals(
        contents = _contents,
        cursor = _cursor
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewArrivalsQuery.GetNewArrivals
    ) {
      writer.name("contents")
      Content.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.contents)
      writer.name("cursor")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  public object Content : Adapter<NewArrivalsQuery.Content> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewArrivalsQuery.Content {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // The rewound reader hands the complete item to the ProductElement fragment adapter, so the
      // fragment sees every field of the object, not just what the __typename loop left.
      val productElement =
          it.galvenex.sl.query.fragment.ProductElementImpl_ResponseAdapter.ProductElement.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws a NullPointerException if the item lacked __typename, so the response
      // must include it for every element.
      return NewArrivalsQuery.Content(
        __typename = __typename!!,
        productElement = productElement
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewArrivalsQuery.Content
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter adds its fields into the same object after __typename, matching how
      // fromJson read them from one object.
      it.galvenex.sl.query.fragment.ProductElementImpl_ResponseAdapter.ProductElement.toJson(writer,
          customScalarAdapters, value.productElement)
    }
  }
}
