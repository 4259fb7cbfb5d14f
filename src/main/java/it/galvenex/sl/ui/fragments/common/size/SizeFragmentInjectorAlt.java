package it.galvenex.sl.ui.fragments.common.size;

/**
 * The object from x1() is cast to this in SizeHiltFragmentAlt.injectIfNeeded.
 */
public interface SizeFragmentInjectorAlt {
    void inject(TryOnSizeFragment tryOnSizeFragment);
}
