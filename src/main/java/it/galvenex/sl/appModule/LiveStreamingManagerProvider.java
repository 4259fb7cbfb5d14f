/*
 * Static helper that asks AppModule.INSTANCE for a LiveStreamingManager over the given URL
 * repository, throwing NullPointerException on a null result.
 */
package it.galvenex.sl.appModule;

import dagger.internal.Preconditions;

import it.galvenex.sl.managers.livestreaming.LiveStreamingManager;
import it.galvenex.sl.repositories.remote.LiveStreamingUrlRepository;

import javax.inject.Provider;

public abstract class LiveStreamingManagerProvider implements Provider {
  public static LiveStreamingManager provideLiveStreamingManager(LiveStreamingUrlRepository liveStreamingUrlRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveStreamingManager(liveStreamingUrlRepository));
  }
}
