/*
 * Converts the JSON response of LookBookSuggestedQuery to and from its Kotlin result classes
 * through five nested adapter objects. Data holds a list of Lookbook, each Lookbook holds only a
 * list of Suggested, each Suggested holds a list of Look, and each Look may hold a list of
 * ImageURL. Each fromJson collects fields by name in whatever order they arrive, stops when
 * selectName gives no listed index, and asserts the required fields with !!. Each toJson writes
 * every field in RESPONSE_NAMES order and passes nested values to the next adapter through the
 * obj(), list() and nullable() wrappers, which handle the object braces, the arrays and JSON null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.LookBookSuggestedQuery
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.LookbookCoverType
import it.galvenex.sl.type.adapter.LookbookCoverType_ResponseAdapter
import java.util.Date

object LookBookSuggestedQuery_ResponseAdapter {
  object Data : Adapter<LookBookSuggestedQuery.Data> {
    /**
     * Index 0, "lookbooks", is the only field read at the top level of the response.
     */
    val RESPONSE_NAMES: List<String> = listOf("lookbooks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LookBookSuggestedQuery.Data {
      var lookbooks: List<LookBookSuggestedQuery.Lookbook>? = null
      while(true) {
        // A repeated "lookbooks" key overwrites the earlier value. Any result other than 0 ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lookbooks = Lookbook.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If "lookbooks" is missing or null, !! throws a NullPointerException, so the whole response
      // fails to parse rather than yielding an empty result.
      return LookBookSuggestedQuery.Data(
        lookbooks = lookbooks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LookBookSuggestedQuery.Data
    ) {
      writer.name("lookbooks")
      Lookbook.obj().list().toJson(writer, customScalarAdapters, value.lookbooks)
    }
  }

  object Lookbook : Adapter<LookBookSuggestedQuery.Lookbook> {
    /**
     * A Lookbook in this response carries no fields of its own beyond "suggested".
     */
    val RESPONSE_NAMES: List<String> = listOf("suggested")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LookBookSuggestedQuery.Lookbook {
      var suggested: List<LookBookSuggestedQuery.Suggested>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The array must be present, and each element is a Suggested object opened and closed by
          // the obj() wrapper.
          0 -> suggested = Suggested.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A lookbook without "suggested" throws here. [] is accepted and gives an empty list.
      return LookBookSuggestedQuery.Lookbook(
        suggested = suggested!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LookBookSuggestedQuery.Lookbook
    ) {
      writer.name("suggested")
      Suggested.obj().list().toJson(writer, customScalarAdapters, value.suggested)
    }
  }

  object Suggested : Adapter<LookBookSuggestedQuery.Suggested> {
    /**
     * Indices run from 0 for "id" to 9 for "looks". The when branches in fromJson depend on this
     * order, so the list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "component", "description",
        "coverVideoURL", "expireAt", "coverImageURL", "screenRatio", "preferredContentType",
        "looks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LookBookSuggestedQuery.Suggested {
      var id: String? = null
      var title: String? = null
      var component: String? = null
      var description: String? = null
      var coverVideoURL: String? = null
      var expireAt: Date? = null
      var coverImageURL: String? = null
      var screenRatio: Double? = null
      var preferredContentType: LookbookCoverType? = null
      var looks: List<LookBookSuggestedQuery.Look>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The Date comes from the adapter registered for the DateTime scalar in
          // customScalarAdapters. A JSON null yields null without reaching that adapter.
          5 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          6 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> preferredContentType = LookbookCoverType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> looks = Look.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five fields are required: id, title, component, preferredContentType and looks. For
      // example, an entry lacking "title" throws at title!!. The optional description,
      // coverVideoURL, expireAt, coverImageURL and screenRatio stay null.
      return LookBookSuggestedQuery.Suggested(
        id = id!!,
        title = title!!,
        component = component!!,
        description = description,
        coverVideoURL = coverVideoURL,
        expireAt = expireAt,
        coverImageURL = coverImageURL,
        screenRatio = screenRatio,
        preferredContentType = preferredContentType!!,
        looks = looks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LookBookSuggestedQuery.Suggested
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("expireAt")
      // Writing goes through the same registered DateTime adapter, so a Date read by fromJson is
      // written back in the same form.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.expireAt)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("screenRatio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.screenRatio)
      writer.name("preferredContentType")
      LookbookCoverType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.preferredContentType)
      writer.name("looks")
      // The looks array is written element by element through the Look adapter.
      Look.obj().list().toJson(writer, customScalarAdapters, value.looks)
    }
  }

  object Look : Adapter<LookBookSuggestedQuery.Look> {
    /**
     * Here a look has only three fields, and index 1, "imageURL", is the only optional one.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "imageURL", "component")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LookBookSuggestedQuery.Look {
      var id: String? = null
      var imageURL: List<LookBookSuggestedQuery.ImageURL?>? = null
      var component: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The array may be null and each element may be null. Non-null elements are read as
          // ImageURL objects, so [null, {"id":"x"}] gives a list of two entries.
          1 -> imageURL = ImageURL.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and component are asserted with !!. imageURL passes through as read, including null.
      return LookBookSuggestedQuery.Look(
        id = id!!,
        imageURL = imageURL,
        component = component!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LookBookSuggestedQuery.Look
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageURL")
      ImageURL.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.imageURL)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
    }
  }

  object ImageURL : Adapter<LookBookSuggestedQuery.ImageURL> {
    /**
     * Index 0 is "id" and index 1 is "url". Both are nullable strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LookBookSuggestedQuery.ImageURL {
      var id: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With no !! here, a partial or empty image object still parses, leaving any missing field
      // null.
      return LookBookSuggestedQuery.ImageURL(
        id = id,
        url = url
      )
    }

    /**
     * Null fields are still written, as explicit JSON nulls under their names.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LookBookSuggestedQuery.ImageURL
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
