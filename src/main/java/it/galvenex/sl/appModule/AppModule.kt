/*
 * Plain factory functions for the app's formatters, live-streaming manager and repositories, each
 * call building a new instance; the streaming manager takes the repository that
 * provideRemoteRepository builds from a Context.
 */
package it.galvenex.sl.appModule

import android.content.Context
import it.galvenex.sl.managers.livestreaming.LiveStreamingManager
import it.galvenex.sl.repositories.remote.LiveStreamingUrlRepository
import it.galvenex.sl.repositories.remote.RemoteProductRepository
import it.galvenex.sl.usecases.DurationFormatter
import it.galvenex.sl.usecases.TrackingDurationFormatter

object AppModule {

    /**
     * Returns the given context unchanged.
     */
    fun provideContext(context: Context): Context {
        return context
    }

    fun provideDurationFormatter(): DurationFormatter {
        return DurationFormatter()
    }

    fun provideTrackingDurationFormatter(): TrackingDurationFormatter {
        return TrackingDurationFormatter()
    }

    fun provideLiveStreamingManager(repo: LiveStreamingUrlRepository): LiveStreamingManager {
        return LiveStreamingManager(repo)
    }

    /**
     * The repository needs a Context, so one must exist before a LiveStreamingManager can be built
     * through these factories.
     */
    fun provideRemoteRepository(context: Context): LiveStreamingUrlRepository {
        return LiveStreamingUrlRepository(context)
    }

    fun provideRemoteDataSource(): RemoteProductRepository {
        return RemoteProductRepository()
    }
}
