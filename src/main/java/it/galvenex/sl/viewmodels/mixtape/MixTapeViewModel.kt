/*
 * Turns a playlist or podcast fetched by MixtapeLoader into one MixTapeItem that the screen
 * observes through items. loadPlaylist and loadPodcast start the fetch and pass in a callback
 * object that holds this view model. That callback maps a non-null result through playlistItemOf
 * or podcastItemOf and writes the result into items. A null result or an exception goes to the
 * inherited exception LiveData instead.
 */
package it.galvenex.sl.viewmodels.mixtape

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.galvenex.R
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.mixtapes.MixtapeLoader
import it.galvenex.sl.query.GetPlaylistQuery
import it.galvenex.sl.query.GetPodCastQuery
import it.galvenex.sl.ui.fragments.mixtape.models.MixTapeItem
import it.galvenex.sl.ui.fragments.mixtape.models.MixTapeSuggestion
import it.galvenex.sl.ui.fragments.mixtape.models.StreamingPlatform
import it.galvenex.sl.ui.fragments.mixtape.models.MixtapeTrack
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class MixTapeViewModel(application: Application) : LoveWallViewModel(application) {
    /**
     * This is declared read-only for observers but is built as a MutableLiveData, so the callbacks
     * can cast it back and write to it. Each load replaces the previous item.
     */
    val items: LiveData<MixTapeItem> = MutableLiveData<MixTapeItem>()

    /**
     * This callback holds only the view model, so it reaches the private mapping functions and
     * both LiveData fields through that reference.
     */
    private class PlaylistResultCallback(private val viewModel: MixTapeViewModel) : ApolloCallback<GetPlaylistQuery.Playlist?> {
        override fun onResult(result: GetPlaylistQuery.Playlist?) {
            handlePlaylist(result)
        }

        override fun onException(e: Exception?) {
            viewModel.exception.value = e
        }

        fun handlePlaylist(playlist: GetPlaylistQuery.Playlist?) {
            // Assigning value rather than posting it means the callback must run on the main
            // thread, as LiveData requires.
            val liveData = viewModel.items as MutableLiveData<MixTapeItem>
            if (playlist != null) {
                liveData.value = viewModel.playlistItemOf(playlist)
            } else {
                // A successful query with no playlist is reported as an error, so observers of
                // items see nothing new.
                viewModel.exception.value = IllegalArgumentException()
            }
        }
    }

    private class PodcastResultCallback(private val viewModel: MixTapeViewModel) : ApolloCallback<GetPodCastQuery.Podcast?> {
        override fun onResult(result: GetPodCastQuery.Podcast?) {
            handlePodcast(result)
        }

        override fun onException(e: Exception?) {
            viewModel.exception.value = e
        }

        fun handlePodcast(podcast: GetPodCastQuery.Podcast?) {
            val liveData = viewModel.items as MutableLiveData<MixTapeItem>
            if (podcast != null) {
                liveData.value = viewModel.podcastItemOf(podcast)
            } else {
                viewModel.exception.value = IllegalArgumentException()
            }
        }
    }

    /**
     * The match is exact and case-sensitive. For example, "SPOTIFY" gives ic_spotify, while
     * "spotify" or a null name gives null, meaning no icon.
     */
    private fun iconForPlatform(platform: String?): Int? {
        return when (platform) {
            "SPOTIFY" -> R.drawable.ic_spotify
            "YOUTUBE" -> R.drawable.ic_youtube
            "APPLE" -> R.drawable.ic_apple_music
            "DEEZER" -> R.drawable.ic_deezer
            else -> null
        }
    }

    private fun playlistItemOf(p: GetPlaylistQuery.Playlist): MixTapeItem.MixTapeFilm {
        val id = p.id
        val title = p.title
        val image = p.coverImageURL
        val shareUrl = p.shareUrl
        // A missing track count becomes 0. Null tracks, platforms or suggestions stay null rather
        // than becoming empty lists.
        val totTracks = p.totalTracks ?: 0
        val tracks = p.tracks?.map { track ->
            MixtapeTrack(
                artist = track.artist,
                title = track.title,
                duration = track.duration
            )
        }
        // A platform with no name keeps an empty string as its name, but its icon lookup still
        // receives the null and so gets no icon.
        val platforms = p.streamingUrls?.map { stream ->
            val name = stream.name?.name ?: ""
            StreamingPlatform(
                name = name,
                url = stream.url,
                icon = iconForPlatform(stream.name?.name)
            )
        }
        val suggestions = p.suggested?.map { suggestion ->
            MixTapeSuggestion(
                id = suggestion.id,
                name = suggestion.title,
                thumbnail = suggestion.thumbnail
            )
        }
        // The generic item slots are filled as follows: the cover goes to thumbnail, the share
        // link to image, platforms to tags, suggestions to categories and the track count to
        // number.
        return MixTapeItem.MixTapeFilm(
            id = id,
            title = title,
            thumbnail = image,
            image = shareUrl,
            tags = platforms,
            categories = suggestions,
            number = totTracks,
            items = tracks
        )
    }

    private fun podcastItemOf(p: GetPodCastQuery.Podcast): MixTapeItem.MixTapeEpisode {
        val id = p.id
        val title = p.title
        val image = p.coverImageURL
        val shareUrl = p.shareUrl
        // A missing episode or season becomes an empty string, not null.
        val episode = p.episode ?: ""
        val season = p.season ?: ""
        val platforms = p.streamingUrls?.map { stream ->
            val name = stream.name?.name ?: ""
            StreamingPlatform(
                name = name,
                url = stream.url,
                icon = iconForPlatform(stream.name?.name)
            )
        }
        val suggestions = p.suggested?.map { suggestion ->
            MixTapeSuggestion(
                id = suggestion.id,
                name = suggestion.title,
                thumbnail = suggestion.thumbnail
            )
        }
        // This uses the same slot layout as the playlist item, with episode and season in place of
        // a track count and a track list.
        return MixTapeItem.MixTapeEpisode(
            id = id,
            title = title,
            thumbnail = image,
            image = shareUrl,
            tags = platforms,
            categories = suggestions,
            episode = episode,
            season = season
        )
    }

    /**
     * platformsCount is passed unchanged to the loader. The launch is tied to viewModelScope, so
     * it is cancelled once the view model is cleared.
     */
    fun loadPlaylist(id: String, platformsCount: Int) {
        viewModelScope.launch {
            MixtapeLoader.getInstance().loadPlaylist(id, platformsCount, PlaylistResultCallback(this@MixTapeViewModel))
        }
    }

    /**
     * This works like loadPlaylist, but the result arrives through PodcastResultCallback and is
     * mapped as an episode.
     */
    fun loadPodcast(id: String, platformsCount: Int) {
        viewModelScope.launch {
            MixtapeLoader.getInstance().loadPodcast(id, platformsCount, PodcastResultCallback(this@MixTapeViewModel))
        }
    }
}
