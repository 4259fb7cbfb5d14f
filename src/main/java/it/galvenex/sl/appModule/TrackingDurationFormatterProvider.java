/*
 * Static helper that fetches the TrackingDurationFormatter from AppModule.INSTANCE, failing with
 * NullPointerException when that call returns null.
 */
package it.galvenex.sl.appModule;

import dagger.internal.Preconditions;

import it.galvenex.sl.usecases.TrackingDurationFormatter;

import javax.inject.Provider;

public abstract class TrackingDurationFormatterProvider implements Provider
{
  public static TrackingDurationFormatter provideTrackingDurationFormatter()
  {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTrackingDurationFormatter());
  }
}
