/*
 * Converts the JSON response of GetPlaylistQuery to and from its Kotlin model. Data reads the
 * top-level "playlists" array and hands each element to Playlist, which hands its tracks,
 * streamingUrls and suggested arrays on to Track, StreamingUrl and Suggested. Every fromJson
 * follows one scheme: nullable local holders, a selectName loop that fills them by index, then a
 * constructor call that asserts the required fields where a type has any. Every toJson writes all
 * keys back in RESPONSE_NAMES order, with absent optional values written as JSON null rather than
 * skipped.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.GetPlaylistQuery
import it.galvenex.sl.type.StreamingPlatform
import it.galvenex.sl.type.adapter.StreamingPlatform_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "unused")
object GetPlaylistQuery_ResponseAdapter {
  object Data : Adapter<GetPlaylistQuery.Data> {
    /**
     * Positions in this list are the indices selectName returns, so they must stay aligned with
     * the when branches in fromJson; "playlists" is index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "playlists"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlaylistQuery.Data {
      // Stays null when the key is missing or holds JSON null, and Data accepts that null list.
      var _playlists: List<GetPlaylistQuery.Playlist>? = null
      while (true) {
        // A listed key yields its index and fills the matching holder, and any other result ends
        // the loop; a key repeated in the response simply overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null through as null, list() reads the array, and obj()
          // enters and leaves each element object around Playlist.fromJson, which itself only
          // reads field names and values.
          0 -> _playlists =
              Playlist.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetPlaylistQuery.Data(
          playlists = _playlists
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlaylistQuery.Data,
    ) {
      // The key is written even when playlists is null, so the output always carries "playlists",
      // possibly with a null value.
      writer.name("playlists")
      Playlist.obj().list().nullable()
          .toJson(writer, customScalarAdapters, value.playlists)
    }
  }

  object Playlist : Adapter<GetPlaylistQuery.Playlist> {
    /**
     * The when branches below depend on these positions, e.g. "totalTracks" is 4 and "tracks" is
     * 6; reordering this list without the branches would store values in the wrong holders.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "component",
      "title",
      "coverImageURL",
      "totalTracks",
      "shareUrl",
      "tracks",
      "streamingUrls",
      "suggested"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlaylistQuery.Playlist {
      // Every holder starts null so that the constructor call can tell which keys never arrived.
      var _id: String? = null
      var _component: String? = null
      var _title: String? = null
      var _coverImageURL: String? = null
      var _totalTracks: Int? = null
      var _shareUrl: String? = null
      var _tracks: List<GetPlaylistQuery.Track>? = null
      var _streamingUrls: List<GetPlaylistQuery.StreamingUrl>? = null
      var _suggested: List<GetPlaylistQuery.Suggested>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used only for id, component, title and shareUrl, the fields the model
          // requires; the optional fields go through nullable adapters.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _component = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _coverImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // totalTracks is the only numeric field in a playlist and may be missing or null.
          4 -> _totalTracks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _shareUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _tracks =
              Track.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> _streamingUrls =
              StreamingUrl.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _suggested =
              Suggested.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing id, component, title or shareUrl into a NullPointerException,
      // raised only after the whole object has been read; the other five fields pass through as
      // null.
      return GetPlaylistQuery.Playlist(
          id = _id!!,
          component = _component!!,
          title = _title!!,
          coverImageURL = _coverImageURL,
          totalTracks = _totalTracks,
          shareUrl = _shareUrl!!,
          tracks = _tracks,
          streamingUrls = _streamingUrls,
          suggested = _suggested
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlaylistQuery.Playlist,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, each name immediately followed by
      // its value.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("component")
      StringAdapter.toJson(writer, customScalarAdapters, value.component)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("coverImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("totalTracks")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalTracks)
      writer.name("shareUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.shareUrl)
      writer.name("tracks")
      // The same composed adapters as in fromJson write a null list as JSON null and each track as
      // a nested object through Track.toJson.
      Track.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.tracks)
      writer.name("streamingUrls")
      StreamingUrl.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.streamingUrls)
      writer.name("suggested")
      Suggested.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.suggested)
    }
  }

  object Track : Adapter<GetPlaylistQuery.Track> {
    /**
     * All three track fields are required strings; duration is carried as text, not as a number.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "artist",
      "title",
      "duration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlaylistQuery.Track {
      var _artist: String? = null
      var _title: String? = null
      var _duration: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _artist = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _duration = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A track missing artist, title or duration throws here, and the exception propagates out of
      // the enclosing list and playlist.
      return GetPlaylistQuery.Track(
          artist = _artist!!,
          title = _title!!,
          duration = _duration!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlaylistQuery.Track,
    ) {
      writer.name("artist")
      StringAdapter.toJson(writer, customScalarAdapters, value.artist)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      StringAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  object StreamingUrl : Adapter<GetPlaylistQuery.StreamingUrl> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlaylistQuery.StreamingUrl {
      // Neither field is required, so an object with no listed keys still yields a StreamingUrl
      // with both fields null.
      var _name: StreamingPlatform? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The platform value is decoded by StreamingPlatform_ResponseAdapter, and nullable()
          // lets a JSON null through without calling it.
          0 -> _name =
              StreamingPlatform_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlaylistQuery.StreamingUrl(
          name = _name,
          url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlaylistQuery.StreamingUrl,
    ) {
      writer.name("name")
      StreamingPlatform_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Suggested : Adapter<GetPlaylistQuery.Suggested> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "thumbnail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlaylistQuery.Suggested {
      // Only id and title become mandatory below; thumbnail may be missing or null.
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
      // A missing id or title throws NullPointerException through the !! operator.
      return GetPlaylistQuery.Suggested(
          id = _id!!,
          title = _title!!,
          thumbnail = _thumbnail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlaylistQuery.Suggested,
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
