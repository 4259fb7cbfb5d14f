package it.galvenex.sl.ui.fragments.common.size;

/**
 * The object from x1() is cast to this in SizeHiltFragment.injectIfNeeded.
 */
public interface SizeFragmentInjector {
    void inject(SizeSelectionFragment sizeSelectionFragment);
}
