package it.galvenex.sl.ui.fragments.common.size;

/**
 * The object from generatedComponent() is cast to this in Hilt_TryOnSizeFragment.injectIfNeeded.
 */
public interface TryOnSizeFragment_GeneratedInjector {
    void inject(TryOnSizeFragment tryOnSizeFragment);
}
