/*
 * Static helper returning AppModule.INSTANCE's remote data source as a RemoteProductRepository,
 * turning a null result into a NullPointerException.
 */
package it.galvenex.sl.appModule;

import dagger.internal.Preconditions;

import it.galvenex.sl.repositories.remote.RemoteProductRepository;

import javax.inject.Provider;

public abstract class ProductRepositoryProvider implements Provider {
  public static RemoteProductRepository provideProductRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteDataSource());
  }
}
