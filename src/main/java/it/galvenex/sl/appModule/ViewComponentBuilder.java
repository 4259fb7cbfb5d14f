package it.galvenex.sl.appModule;

/**
 * Builder of the app's view component, as Hilt's ViewComponentBuilder with the app's types.
 */
public interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
  @Override
  ViewComponentBuilder view(android.view.View view);

  @Override
  PlayerViewEntryPoints build();
}
