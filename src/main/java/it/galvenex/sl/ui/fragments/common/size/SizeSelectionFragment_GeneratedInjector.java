package it.galvenex.sl.ui.fragments.common.size;

/**
 * The object from generatedComponent() is cast to this in Hilt_SizeSelectionFragment.injectIfNeeded.
 */
public interface SizeSelectionFragment_GeneratedInjector {
    void inject(SizeSelectionFragment sizeSelectionFragment);
}
