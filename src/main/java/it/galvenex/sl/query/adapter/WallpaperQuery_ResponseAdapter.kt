/*
 * Parses the JSON response of WallpaperQuery into its model objects and writes them back out. Data
 * reads the required wallpapers array and passes each element to Wallpaper. Wallpaper hands its
 * nested wallpapers array to Wallpaper1 and its optional footer to Footer. Footer reads its object
 * twice: first to pick out __typename, then, after rewinding, through the FooterElementImpl
 * fragment adapter, which builds footerElement from the same fields. Required fields are enforced
 * with !! once each object has been fully read.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.WallpaperQuery
import it.galvenex.sl.query.fragment.FooterElementImpl_ResponseAdapter
import it.galvenex.sl.type.WallpapersCoverType
import it.galvenex.sl.type.adapter.WallpapersCoverType_ResponseAdapter

object WallpaperQuery_ResponseAdapter {
  object Data : Adapter<WallpaperQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("wallpapers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WallpaperQuery.Data {
      var _wallpapers: List<WallpaperQuery.Wallpaper>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper, so the array is required and each element must be an
          // object; if the field is missing, _wallpapers stays null and the !! below throws.
          0 -> _wallpapers = Wallpaper.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WallpaperQuery.Data(
        wallpapers = _wallpapers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WallpaperQuery.Data,
    ) {
      writer.name("wallpapers")
      Wallpaper.obj().list().toJson(writer, customScalarAdapters, value.wallpapers)
    }
  }

  object Wallpaper : Adapter<WallpaperQuery.Wallpaper> {
    /**
     * Ten names indexed 0 to 9; the !! checks in fromJson make id, title, preferredContentType and
     * wallpapers required, while the rest may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "coverImageURL", "coverVideoURL", "preferredContentType", "wallpapers", "isPublic", "isExplicit", "footer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WallpaperQuery.Wallpaper {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var coverImageURL: String? = null
      var coverVideoURL: String? = null
      var preferredContentType: WallpapersCoverType? = null
      var wallpapers: List<WallpaperQuery.Wallpaper1>? = null
      var isPublic: Boolean? = null
      var isExplicit: Boolean? = null
      var footer: WallpaperQuery.Footer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is used without nullable(), which matches the required
          // preferredContentType in the model.
          5 -> preferredContentType = WallpapersCoverType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> wallpapers = Wallpaper1.obj().list().fromJson(reader, customScalarAdapters)
          7 -> isPublic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> isExplicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the footer object, and the reader.rewind() call in Footer.fromJson
          // depends on that buffer to read the same fields a second time.
          9 -> footer = Footer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, title, preferredContentType or wallpapers makes the matching !! throw a
      // NullPointerException.
      return WallpaperQuery.Wallpaper(
        id = id!!,
        title = title!!,
        description = description,
        coverImageURL = coverImageURL,
        coverVideoURL = coverVideoURL,
        preferredContentType = preferredContentType!!,
        wallpapers = wallpapers!!,
        isPublic = isPublic,
        isExplicit = isExplicit,
        footer = footer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WallpaperQuery.Wallpaper,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("preferredContentType")
      WallpapersCoverType_ResponseAdapter.toJson(writer, customScalarAdapters, value.preferredContentType)
      writer.name("wallpapers")
      Wallpaper1.obj().list().toJson(writer, customScalarAdapters, value.wallpapers)
      writer.name("isPublic")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
      writer.name("isExplicit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExplicit)
      writer.name("footer")
      Footer.obj(true).nullable().toJson(writer, customScalarAdapters, value.footer)
    }
  }

  object Wallpaper1 : Adapter<WallpaperQuery.Wallpaper1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WallpaperQuery.Wallpaper1 {
      var id: String? = null
      var imageURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only id is required; imageURL may be absent or null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WallpaperQuery.Wallpaper1(
        id = id!!,
        imageURL = imageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WallpaperQuery.Wallpaper1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
    }
  }

  object Footer : Adapter<WallpaperQuery.Footer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * This first pass picks out only __typename, and every other key of the footer is passed over
     * because it is not in RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WallpaperQuery.Footer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered footer object so that the fragment adapter sees all
      // the fields, including those passed over above; without it, the fragment adapter would
      // start after the fields already consumed.
      reader.rewind()
      val footerElement = FooterElementImpl_ResponseAdapter.FooterElement.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the footer had no type name, even though the fragment adapter has
      // already run by this point.
      return WallpaperQuery.Footer(
        __typename = __typename!!,
        footerElement = footerElement
      )
    }

    /**
     * Writes __typename first and then lets the fragment adapter append its own fields to the same
     * object, so the output is one flat object rather than one with a nested footerElement key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WallpaperQuery.Footer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FooterElementImpl_ResponseAdapter.FooterElement.toJson(writer, customScalarAdapters, value.footerElement)
    }
  }
}
