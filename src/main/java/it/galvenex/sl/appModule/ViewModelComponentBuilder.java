/*
 * Narrows Hilt's view-model component builder so its setters chain on this type and build returns
 * the app's ViewModelEntryPoints.
 */
package it.galvenex.sl.appModule;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builder of the app's view-model component, as Hilt's ViewModelComponentBuilder.
 */
public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  /**
   * The covariant return keeps chained calls typed as this builder.
   */
  @Override
  ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

  @Override
  ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

  @Override
  ViewModelEntryPoints build();
}
