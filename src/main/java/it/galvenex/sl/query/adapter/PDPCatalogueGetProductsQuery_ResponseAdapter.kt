/*
 * Converts the JSON response of PDPCatalogueGetProductsQuery into its Kotlin classes and back,
 * using one Apollo adapter object per nesting level. Data holds an optional catalogue, Catalogue
 * holds an optional list of contents, and Content holds a required stylecolor plus an optional
 * list of pictures. Picture holds a __typename, and its other fields come from the PictureElement
 * fragment adapter. Parsing walks down the same path, with each fromJson reading its own keys and
 * handing nested objects to the next adapter, and toJson writes the same keys back in the same
 * order.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.PDPCatalogueGetProductsQuery
import it.galvenex.sl.query.fragment.PictureElementImpl_ResponseAdapter

public object PDPCatalogueGetProductsQuery_ResponseAdapter {
  public object Data : com.apollographql.apollo3.api.Adapter<PDPCatalogueGetProductsQuery.Data> {
    /**
     * selectName returns the position of the matched key in this list, and the when branches below
     * test that position, so the two must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "catalogue"
    )
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): PDPCatalogueGetProductsQuery.Data {
      var catalogue: PDPCatalogueGetProductsQuery.Catalogue? = null
      // Keys are taken in whatever order they arrive, and any selectName result outside the listed
      // indexes ends the loop. If the catalogue key never appears, catalogue stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catalogue = Catalogue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PDPCatalogueGetProductsQuery.Data(catalogue = catalogue)
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PDPCatalogueGetProductsQuery.Data,
    ) {
      writer.name("catalogue")
      Catalogue.obj().nullable().toJson(writer, customScalarAdapters, value.catalogue)
    }
  }

  public object Catalogue : com.apollographql.apollo3.api.Adapter<PDPCatalogueGetProductsQuery.Catalogue> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "contents"
    )
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): PDPCatalogueGetProductsQuery.Catalogue {
      var contents: List<PDPCatalogueGetProductsQuery.Content>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null contents key gives null, while each element of a present list is
          // parsed as a non-null Content object.
          0 -> contents = Content.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PDPCatalogueGetProductsQuery.Catalogue(contents = contents)
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PDPCatalogueGetProductsQuery.Catalogue,
    ) {
      writer.name("contents")
      Content.obj().list().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  public object Content : com.apollographql.apollo3.api.Adapter<PDPCatalogueGetProductsQuery.Content> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "stylecolor", 
      "pictures"
    )
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): PDPCatalogueGetProductsQuery.Content {
      var stylecolor: String? = null
      var pictures: List<PDPCatalogueGetProductsQuery.Picture>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stylecolor = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // Each picture is read through a buffered object adapter, which lets Picture.fromJson
          // rewind and read the same object a second time.
          1 -> pictures = Picture.obj(buffered = true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // stylecolor is required. If the key never arrived, the !! throws NullPointerException and
      // the exception propagates out of this adapter.
      return PDPCatalogueGetProductsQuery.Content(stylecolor = stylecolor!!,pictures = pictures)
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PDPCatalogueGetProductsQuery.Content,
    ) {
      writer.name("stylecolor")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("pictures")
      Picture.obj(buffered = true).list().nullable().toJson(writer, customScalarAdapters, value.pictures)
    }
  }

  public object Picture : com.apollographql.apollo3.api.Adapter<PDPCatalogueGetProductsQuery.Picture> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    /**
     * Makes two passes over one buffered object. The first pass picks out only __typename. Then
     * the reader goes back to the start of the object, so the PictureElement fragment adapter can
     * read its own fields from the same keys.
     */
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): PDPCatalogueGetProductsQuery.Picture {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val pictureElement = PictureElementImpl_ResponseAdapter.PictureElement.fromJson(reader, customScalarAdapters)
      // If the object had no __typename, this !! throws after the fragment has already been read.
      return PDPCatalogueGetProductsQuery.Picture(__typename = typename!!, pictureElement = pictureElement)
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PDPCatalogueGetProductsQuery.Picture,
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same JSON object right after __typename,
      // which mirrors the single object that fromJson reads twice.
      PictureElementImpl_ResponseAdapter.PictureElement.toJson(writer, customScalarAdapters, value.pictureElement)
    }
  }
}
