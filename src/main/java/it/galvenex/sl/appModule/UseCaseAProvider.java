package it.galvenex.sl.appModule;

import dagger.internal.Preconditions;

import it.galvenex.sl.usecases.DurationFormatter;

import javax.inject.Provider;

public abstract class UseCaseAProvider implements Provider
{
  public static DurationFormatter provideUseCaseA()
  {
    // Asks AppModule on every call with no caching here; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDurationFormatter());
  }
}
