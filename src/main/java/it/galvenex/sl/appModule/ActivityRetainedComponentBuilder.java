package it.galvenex.sl.appModule;

/**
 * Builder of the app's activity-retained component, as Hilt's ActivityRetainedComponentBuilder.
 */
public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  @Override
  ActivityRetainedEntryPoints build();
}
