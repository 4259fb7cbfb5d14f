package it.galvenex.sl.ui.fragments.common.size;

/**
 * The object from generatedComponent() is cast to this in SizeHiltFragment.injectIfNeeded.
 */
public interface SizeFragmentInjector {
    void inject(SizeSelectionFragment sizeSelectionFragment);
}
