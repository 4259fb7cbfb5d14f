package it.galvenex.sl.ui.fragments.common.size;

/**
 * The object from generatedComponent() is cast to this in SizeHiltFragmentAlt.injectIfNeeded.
 */
public interface SizeFragmentInjectorAlt {
    void inject(TryOnSizeFragment tryOnSizeFragment);
}
