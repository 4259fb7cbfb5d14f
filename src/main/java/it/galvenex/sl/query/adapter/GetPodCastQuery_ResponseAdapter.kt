/*
 * Converts the JSON response of GetPodCastQuery to and from its Kotlin model, shaped like the
 * playlist adapters except that Podcast carries nullable episode and season strings instead of
 * tracks and a track count. Data reads the "podcasts" array and passes each element to Podcast,
 * which delegates its streamingUrls and suggested arrays to StreamingUrl and Suggested. Each
 * fromJson collects values into nullable locals by selectName index and builds the model once
 * selectName stops returning a listed index; each toJson writes all keys back in list order.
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
import it.galvenex.sl.query.GetPodCastQuery
import it.galvenex.sl.type.StreamingPlatform
import it.galvenex.sl.type.adapter.StreamingPlatform_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "unused")
object GetPodCastQuery_ResponseAdapter {
  object Data : Adapter<GetPodCastQuery.Data> {
    /**
     * Index 0 is the only branch, so any other selectName result stops reading the top-level
     * object.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "podcasts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodCastQuery.Data {
      // Remains null if the response has no "podcasts" key or sends null, and Data is built with
      // that null.
      var _podcasts: List<GetPodCastQuery.Podcast>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens each array element before Podcast.fromJson reads its fields and closes it
          // afterwards.
          0 -> _podcasts =
              Podcast.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetPodCastQuery.Data(
          podcasts = _podcasts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodCastQuery.Data,
    ) {
      writer.name("podcasts")
      // Writes the "podcasts" key even when the list is null.
      Podcast.obj().list().nullable()
          .toJson(writer, customScalarAdapters, value.podcasts)
    }
  }

  object Podcast : Adapter<GetPodCastQuery.Podcast> {
    /**
     * The when branches below rely on these positions: "episode" is 5 and "season" is 6, and both
     * are read as nullable strings.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "component",
      "title",
      "coverImageURL",
      "shareUrl",
      "episode",
      "season",
      "streamingUrls",
      "suggested"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodCastQuery.Podcast {
      // All holders start null so that fields never seen in the response can be detected when the
      // model is built.
      var _id: String? = null
      var _component: String? = null
      var _title: String? = null
      var _coverImageURL: String? = null
      var _shareUrl: String? = null
      var _episode: String? = null
      var _season: String? = null
      var _streamingUrls: List<GetPodCastQuery.StreamingUrl>? = null
      var _suggested: List<GetPodCastQuery.Suggested>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _component = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // shareUrl is required, unlike coverImageURL just before it.
          4 -> _shareUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _episode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _season = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _streamingUrls =
              StreamingUrl.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _suggested =
              Suggested.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing id, component, title or shareUrl throws NullPointerException through !!;
      // coverImageURL, episode, season and both lists may stay null.
      return GetPodCastQuery.Podcast(
          id = _id!!,
          component = _component!!,
          title = _title!!,
          coverImageURL = _coverImageURL,
          shareUrl = _shareUrl!!,
          episode = _episode,
          season = _season,
          streamingUrls = _streamingUrls,
          suggested = _suggested
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodCastQuery.Podcast,
    ) {
      // Output order follows RESPONSE_NAMES, and nullable fields are written as JSON null rather
      // than omitted.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("shareUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.shareUrl)
      writer.name("episode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.episode)
      writer.name("season")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("streamingUrls")
      StreamingUrl.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.streamingUrls)
      writer.name("suggested")
      Suggested.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.suggested)
    }
  }

  object StreamingUrl : Adapter<GetPodCastQuery.StreamingUrl> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodCastQuery.StreamingUrl {
      // Both fields are optional, so this adapter never asserts and an object with no listed keys
      // gives a StreamingUrl with both fields null.
      var _name: StreamingPlatform? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null itself; any other value is decoded by
          // StreamingPlatform_ResponseAdapter.
          0 -> _name =
              StreamingPlatform_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPodCastQuery.StreamingUrl(
          name = _name,
          url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodCastQuery.StreamingUrl,
    ) {
      writer.name("name")
      StreamingPlatform_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Suggested : Adapter<GetPodCastQuery.Suggested> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "thumbnail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodCastQuery.Suggested {
      // Only id and title are required for a suggestion; thumbnail may be missing or null.
      var _id: String? = null
      var _title: String? = null
      var _thumbnail: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPodCastQuery.Suggested(
          id = _id!!,
          title = _title!!,
          thumbnail = _thumbnail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodCastQuery.Suggested,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }
}
