/*
 * Exposes a live-stream URL lookup as a cold flow that fetches and emits once for each collection.
 */
package it.galvenex.sl.managers.livestreaming

import it.galvenex.sl.repositories.remote.LiveStreamingUrlRepository
import kotlinx.coroutines.flow.flow

class LiveStreamingManager(val liveStreamingRepository: LiveStreamingUrlRepository) {

    fun observeLiveStream(id: String) = flow {
        emit(liveStreamingRepository.fetchLiveStreamingUrl(id))
    }
}
