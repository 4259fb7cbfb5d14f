/*
 * Converts the JSON response of NewArrivalsPreviewQuery into its Data model and back. Data reads
 * the getNewArrivals object through GetNewArrivals, which reads a list of contents items and an
 * integer cursor. Each item goes through Content, which picks up __typename and then rereads the
 * same object with the ProductElementService fragment adapter. Every reader loops over selectName
 * against its RESPONSE_NAMES, stores each matched field and stops on the first result that is not
 * a listed index. The toJson methods write the same fields with the same nesting.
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
import it.galvenex.sl.query.NewArrivalsPreviewQuery

public object NewArrivalsPreviewQuery_ResponseAdapter {
  public object Data : Adapter<NewArrivalsPreviewQuery.Data> {
    /**
     * The position of each name in this list is the number matched in fromJson, so reordering it
     * sends fields to the wrong branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getNewArrivals")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewArrivalsPreviewQuery.Data {
      var _getNewArrivals: NewArrivalsPreviewQuery.GetNewArrivals? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and a JSON null both leave getNewArrivals null, because the variable
          // starts as null and nullable() accepts null.
          0 -> _getNewArrivals = GetNewArrivals.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NewArrivalsPreviewQuery.Data(
        getNewArrivals = _getNewArrivals
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewArrivalsPreviewQuery.Data
    ) {
      writer.name("getNewArrivals")
      GetNewArrivals.obj().nullable().toJson(writer, customScalarAdapters,
          value.getNewArrivals)
    }
  }

  public object GetNewArrivals : Adapter<NewArrivalsPreviewQuery.GetNewArrivals> {
    public val RESPONSE_NAMES: List<String> = listOf("contents", "cursor")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewArrivalsPreviewQuery.GetNewArrivals {
      var _contents: List<NewArrivalsPreviewQuery.Content>? = null
      var _cursor: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each item so that Content.fromJson can call reader.rewind() and read
          // the same object a second time. The rewind in Content depends on this buffering.
          0 -> _contents = Content.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // cursor stays null when the response omits it or sends null.
          1 -> _cursor = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewArrivalsPreviewQuery.GetNewArrivals(
        contents = _contents,
        cursor = _cursor
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewArrivalsPreviewQuery.GetNewArrivals
    ) {
      writer.name("contents")
      Content.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.contents)
      writer.name("cursor")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  public object Content : Adapter<NewArrivalsPreviewQuery.Content> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewArrivalsPreviewQuery.Content {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter starts again at the beginning of the item, so it
      // reads its own fields from the whole object rather than from where the __typename loop
      // stopped.
      val productElementService =
          it.galvenex.sl.query.fragment.ProductElementServiceImpl_ResponseAdapter.ProductElementService.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException when an item has no __typename, so every content item
      // in the response must carry one.
      return NewArrivalsPreviewQuery.Content(
        __typename = __typename!!,
        productElementService = productElementService
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewArrivalsPreviewQuery.Content
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, mirroring the
      // single object that fromJson rewound over.
      it.galvenex.sl.query.fragment.ProductElementServiceImpl_ResponseAdapter.ProductElementService.toJson(writer,
          customScalarAdapters, value.productElementService)
    }
  }
}
