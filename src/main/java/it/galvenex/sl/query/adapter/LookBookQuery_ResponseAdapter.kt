/*
 * Converts the JSON response of LookBookQuery to and from its Kotlin result classes, one adapter
 * object per nesting level: Data holds a list of Lookbook, each Lookbook holds a list of Look, and
 * each Look may hold a list of ImageURL. Each fromJson reads fields by name into local variables
 * until the reader has no further matching field, then builds the result and enforces the non-null
 * fields with !!. Each toJson writes every field, in the same order as its RESPONSE_NAMES, and
 * hands nested values to the next adapter wrapped with obj(), list() and nullable(). Nested
 * objects are opened and closed by the obj() wrapper, so fromJson and toJson only handle the
 * fields inside an object.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.LookbookCoverType
import it.galvenex.sl.type.adapter.LookbookCoverType_ResponseAdapter
import java.util.Date

object LookBookQuery_ResponseAdapter {
  object Data : Adapter<LookBookQuery.Data> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below match on, so the list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("lookbooks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LookBookQuery.Data {
      var lookbooks: List<LookBookQuery.Lookbook>? = null
      // Fields are matched by name, so they may arrive in any order. Any result other than a
      // listed index ends the loop. If a key repeats, the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lookbooks = Lookbook.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without "lookbooks", or with it set to null, fails here with a
      // NullPointerException from !!. An empty array gives an empty list.
      return LookBookQuery.Data(
        lookbooks = lookbooks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LookBookQuery.Data
    ) {
      // Only the field name and value are written here. The surrounding braces come from whoever
      // calls this adapter.
      writer.name("lookbooks")
      Lookbook.obj().list().toJson(writer, customScalarAdapters, value.lookbooks)
    }
  }

  object Lookbook : Adapter<LookBookQuery.Lookbook> {
    /**
     * Indices run from 0 for "id" to 9 for "looks", matching the ten branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "component", "description",
        "coverVideoURL", "expireAt", "coverImageURL", "screenRatio", "preferredContentType",
        "looks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LookBookQuery.Lookbook {
      var id: String? = null
      var title: String? = null
      var component: String? = null
      var description: String? = null
      var coverVideoURL: String? = null
      var expireAt: Date? = null
      var coverImageURL: String? = null
      var screenRatio: Double? = null
      var preferredContentType: LookbookCoverType? = null
      var looks: List<LookBookQuery.Look>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The Date value is produced by whatever adapter is registered for the DateTime scalar
          // in customScalarAdapters. nullable() lets a JSON null through as a null Date without
          // calling that adapter.
          5 -> expireAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          6 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> screenRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> preferredContentType = LookbookCoverType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> looks = Look.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, component, preferredContentType and looks are required, so a lookbook missing
      // any of them throws here. The other five fields stay null when they are absent or null.
      return LookBookQuery.Lookbook(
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
      `value`: LookBookQuery.Lookbook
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
      // The same registered DateTime adapter converts the Date back, so reading and writing use
      // the same format.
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
      // Each look is written through the Look adapter as its own JSON object inside the array.
      Look.obj().list().toJson(writer, customScalarAdapters, value.looks)
    }
  }

  object Look : Adapter<LookBookQuery.Look> {
    /**
     * Index 0 is "isInLoveWall" and index 4 is "stylecolors", matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("isInLoveWall", "id", "imageURL", "component",
        "stylecolors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LookBookQuery.Look {
      var isInLoveWall: Boolean? = null
      var id: String? = null
      var imageURL: List<LookBookQuery.ImageURL?>? = null
      var component: String? = null
      var stylecolors: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isInLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Reading the wrappers from the inside out: each element may be null, the array itself
          // may be null, and each non-null element is an object read by ImageURL. For example,
          // [null, {"url":"a"}] gives a two-element list whose first entry is null.
          2 -> imageURL = ImageURL.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> component = StringAdapter.fromJson(reader, customScalarAdapters)
          // For stylecolors the array itself must be present, but individual strings may be null,
          // so ["red", null] is accepted.
          4 -> stylecolors = NullableStringAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // isInLoveWall and imageURL stay null when absent. id, component and stylecolors throw
      // through !! when they are missing.
      return LookBookQuery.Look(
        isInLoveWall = isInLoveWall,
        id = id!!,
        imageURL = imageURL,
        component = component!!,
        stylecolors = stylecolors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LookBookQuery.Look
    ) {
      writer.name("isInLoveWall")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInLoveWall)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageURL")
      ImageURL.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.imageURL)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("stylecolors")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters,
          value.stylecolors)
    }
  }

  object ImageURL : Adapter<LookBookQuery.ImageURL> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LookBookQuery.ImageURL {
      // Both fields are nullable and have no !!, so an empty object {} gives an ImageURL with a
      // null id and a null url.
      var id: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LookBookQuery.ImageURL(
        id = id,
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LookBookQuery.ImageURL
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
