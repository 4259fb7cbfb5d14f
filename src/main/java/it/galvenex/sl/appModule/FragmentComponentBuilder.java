package it.galvenex.sl.appModule;

/**
 * Builder of the app's fragment component, as Hilt's FragmentComponentBuilder with the app's types.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  @Override
  FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment);

  @Override
  FragmentEntryPoints build();
}
