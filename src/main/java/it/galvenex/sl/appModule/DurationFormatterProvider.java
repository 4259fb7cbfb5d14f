/*
 * Static helper that fetches the DurationFormatter from AppModule.INSTANCE and throws
 * NullPointerException if that returns null.
 */
package it.galvenex.sl.appModule;

import dagger.internal.Preconditions;

import it.galvenex.sl.usecases.DurationFormatter;

import javax.inject.Provider;

public abstract class DurationFormatterProvider implements Provider
{
  public static DurationFormatter provideDurationFormatter()
  {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDurationFormatter());
  }
}
