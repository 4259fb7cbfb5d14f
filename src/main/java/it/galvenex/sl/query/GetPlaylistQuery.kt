/*
 * Describes one GraphQL query that fetches a playlist by its uuid, with an optional size for the
 * cover image. The Query methods hand out the query text, name and id from the companion object.
 * Variables are written through the variables adapter, and replies are read through the response
 * adapter into Data and its nested classes. rootField gives the same response tree as a compiled
 * field with selections.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetPlaylistQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetPlaylistQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetPlaylistQuerySelections
import it.galvenex.sl.type.StreamingPlatform

/**
 * The single uuid is placed as the only element of the uuids list in the query text, so playlists
 * holds results for that one id.
 */
public data class GetPlaylistQuery(
  public val uuid: String,
  public val size: Optional<Int?> = Optional.Absent,
) : Query<GetPlaylistQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPlaylistQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() turns the field-by-field Data adapter into one that reads and writes Data as a whole
   * JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetPlaylistQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type, with the __root selections
   * below it.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Query.type
  )
  .selections(selections = GetPlaylistQuerySelections.__root)
  .build()

  public data class Data(
    public val playlists: List<Playlist>?,
  ) : Query.Data

  public data class Playlist(
    public val id: String,
    public val component: String,
    public val title: String,
    public val coverImageURL: String?,
    public val totalTracks: Int?,
    public val shareUrl: String,
    public val tracks: List<Track>?,
    public val streamingUrls: List<StreamingUrl>?,
    public val suggested: List<Suggested>?,
  )

  /**
   * Information about tracks in the playlist
   */
  public data class Track(
    /**
     * The artist name
     */
    public val artist: String,
    /**
     * The track title
     */
    public val title: String,
    public val duration: String,
  )

  public data class StreamingUrl(
    public val name: StreamingPlatform?,
    public val url: String?,
  )

  public data class Suggested(
    public val id: String,
    public val title: String,
    public val thumbnail: String?,
  )

  public companion object {
    /**
     * This fixed string is what id() returns.
     */
    public const val OPERATION_ID: String =
        "42df58f46e6b4f2ed14bfde9ff231cde04f82e061daa6bef2b4563f71c23ef26"

    /**
     * The getter rebuilds the string on each read. ${'$'} writes a literal dollar sign instead of
     * a Kotlin template, and coverImageURL always gets scaleFactor 1 alongside $size.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query getPlaylist(${'$'}uuid: String!, ${'$'}size: Int) { playlists(uuids: [${'$'}uuid]) { id component title coverImageURL(size: ${'$'}size, scaleFactor: 1) totalTracks shareUrl tracks { artist title duration } streamingUrls { name url } suggested { id title thumbnail } } }"

    public const val OPERATION_NAME: String = "getPlaylist"
  }
}
