/*
 * Static helper that turns a Context into a LiveStreamingUrlRepository via
 * AppModule.INSTANCE.provideRemoteRepository, rejecting a null result with NullPointerException.
 */
package it.galvenex.sl.appModule;

import android.content.Context;

import dagger.internal.Preconditions;

import it.galvenex.sl.repositories.remote.LiveStreamingUrlRepository;

import javax.inject.Provider;

public abstract class RemoteApiProvider implements Provider {
  public static LiveStreamingUrlRepository provideRemoteApi(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteRepository(context));
  }
}
