package it.galvenex.sl.appModule;

/**
 * Builder of the app's activity component, as Hilt's ActivityComponentBuilder with the app's types.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  @Override
  ActivityComponentBuilder activity(android.app.Activity activity);

  @Override
  ActivityEntryPoints build();
}
