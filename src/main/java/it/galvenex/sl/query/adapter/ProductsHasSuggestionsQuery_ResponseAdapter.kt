/*
 * Converts the JSON response of the has-suggestions query to and from ProductsHasSuggestionsQuery
 * objects through a chain of nested adapters: Data reads the productsByStylecolors array, each
 * element yields a suggestions list, each suggestion has a stylecolor and optional pictures, and
 * each picture has optional versions holding type and url. Each level's fromJson loops over
 * selectName until no listed name matches, then builds its object. Required fields fail with !!
 * when absent, while optional ones stay null. toJson writes the same names in the same order, and
 * the obj() wrappers supply the object braces around each level.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.ProductsHasSuggestionsQuery

object ProductsHasSuggestionsQuery_ResponseAdapter {

  object Data : Adapter<ProductsHasSuggestionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("productsByStylecolors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsHasSuggestionsQuery.Data {
      var productsByStylecolors: List<ProductsHasSuggestionsQuery.ProductsByStylecolor?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().nullable().list() means the array must be present but single entries may be
          // null. Unlike the other query, obj() is used without buffering because nothing here
          // rewinds.
          0 -> productsByStylecolors =
              ProductsByStylecolor.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response missing productsByStylecolors leaves the variable null, so !! throws a
      // NullPointerException.
      return ProductsHasSuggestionsQuery.Data(
        productsByStylecolors = productsByStylecolors!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsHasSuggestionsQuery.Data) {
      writer.name("productsByStylecolors")
      ProductsByStylecolor.obj().nullable().list().toJson(writer, customScalarAdapters, value.productsByStylecolors)
    }
  }

  object ProductsByStylecolor : Adapter<ProductsHasSuggestionsQuery.ProductsByStylecolor> {
    val RESPONSE_NAMES: List<String> = listOf("suggestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsHasSuggestionsQuery.ProductsByStylecolor {
      var suggestions: List<ProductsHasSuggestionsQuery.Suggestion>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Suggestion.obj().list() has no nullable step, so neither the list nor its entries may
          // be JSON null.
          0 -> suggestions =
              Suggestion.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing suggestions field makes !! throw, unlike the optional pictures and versions
      // further down.
      return ProductsHasSuggestionsQuery.ProductsByStylecolor(
        suggestions = suggestions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsHasSuggestionsQuery.ProductsByStylecolor) {
      writer.name("suggestions")
      Suggestion.obj().list().toJson(writer, customScalarAdapters, value.suggestions)
    }
  }

  object Suggestion : Adapter<ProductsHasSuggestionsQuery.Suggestion> {
    /**
     * The index in this list decides the branch below: 0 is stylecolor and 1 is pictures, in
     * whatever order the fields arrive.
     */
    val RESPONSE_NAMES: List<String> = listOf("stylecolor", "pictures")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsHasSuggestionsQuery.Suggestion {
      var stylecolor: String? = null
      var pictures: List<ProductsHasSuggestionsQuery.Picture>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The order list().nullable() makes the whole list optional while each picture must be a
          // non-null object. [null] fails, but a plain null gives pictures = null.
          1 -> pictures =
              Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // stylecolor is required and throws if absent, while pictures may stay null.
      return ProductsHasSuggestionsQuery.Suggestion(
        stylecolor = stylecolor!!,
        pictures = pictures
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsHasSuggestionsQuery.Suggestion) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("pictures")
      // A null pictures value is written as JSON null under the name, not left out.
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
    }
  }

  object Picture : Adapter<ProductsHasSuggestionsQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("versions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsHasSuggestionsQuery.Picture {
      var versions: List<ProductsHasSuggestionsQuery.Version>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same shape as pictures: versions may be null as a whole, but entries inside a present
          // list may not.
          0 -> versions =
              Version.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProductsHasSuggestionsQuery.Picture(
        versions = versions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsHasSuggestionsQuery.Picture) {
      writer.name("versions")
      Version.obj().list().nullable().toJson(writer, customScalarAdapters, value.versions)
    }
  }

  object Version : Adapter<ProductsHasSuggestionsQuery.Version> {
    /**
     * Both fields are optional, so a Version is built even from an empty object, with type and url
     * both null.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsHasSuggestionsQuery.Version {
      var type: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so type stays null either when it is absent
          // or when it is explicitly null.
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProductsHasSuggestionsQuery.Version(
        type = type,
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsHasSuggestionsQuery.Version) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      // Null values are written as JSON null, so both names always appear in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
