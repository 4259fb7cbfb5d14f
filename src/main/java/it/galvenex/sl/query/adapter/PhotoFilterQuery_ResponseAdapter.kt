/*
 * Maps the JSON response of PhotoFilterQuery to a list of PhotoFilter objects and writes them back
 * in the same shape. Data hands the photoFilters array to PhotoFilter, which reads each element's
 * id, title, filterType and coverImageURL in whatever order they arrive. id and filterType are
 * required, while title and coverImageURL may be null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.PhotoFilterQuery

public object PhotoFilterQuery_ResponseAdapter {
  public object Data : com.apollographql.apollo3.api.Adapter<PhotoFilterQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "photoFilters"
    )
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): PhotoFilterQuery.Data {
      var photoFilters: List<PhotoFilterQuery.PhotoFilter>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither the list nor its elements are wrapped with nullable(), so photoFilters is read
          // as an array of non-null objects. An empty array gives an empty list.
          0 -> photoFilters = PhotoFilter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the photoFilters key is absent, the local stays null and the !! throws
      // NullPointerException.
      return PhotoFilterQuery.Data(photoFilters = photoFilters!!)
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PhotoFilterQuery.Data,
    ) {
      writer.name("photoFilters")
      PhotoFilter.obj().list().toJson(writer, customScalarAdapters, value.photoFilters)
    }
  }

  public object PhotoFilter : com.apollographql.apollo3.api.Adapter<PhotoFilterQuery.PhotoFilter> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id", 
      "title", 
      "filterType", 
      "coverImageURL"
    )
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): PhotoFilterQuery.PhotoFilter {
      var id: String? = null
      var title: String? = null
      var filterType: String? = null
      var coverImageURL: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and filterType go through StringAdapter, while title and coverImageURL go through
          // NullableStringAdapter, which matches the fields PhotoFilter requires.
          0 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> filterType = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverImageURL = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If id or filterType never appeared in the object, the matching !! throws
      // NullPointerException. A missing title or coverImageURL just stays null.
      return PhotoFilterQuery.PhotoFilter(id = id!!,title = title,filterType = filterType!!,coverImageURL =
          coverImageURL)
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PhotoFilterQuery.PhotoFilter,
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("filterType")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.filterType)
      writer.name("coverImageURL")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
    }
  }
}
