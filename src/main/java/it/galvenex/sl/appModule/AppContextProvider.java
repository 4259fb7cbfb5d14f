/*
 * Static helper that passes a Context through AppModule.INSTANCE.provideContext and throws
 * NullPointerException if the result is null.
 */
package it.galvenex.sl.appModule;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AppContextProvider implements Provider
{
  public static Context provideContext(Context context)
  {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(context));
  }
}
