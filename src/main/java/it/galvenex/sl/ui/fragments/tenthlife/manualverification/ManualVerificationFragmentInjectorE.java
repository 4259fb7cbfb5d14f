package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * HiltManualVerificationFragmentE casts the object from x1() to this type to inject
 * CachingStringLookup.
 */
public interface ManualVerificationFragmentInjectorE {

    void inject(CachingStringLookup cachingStringLookup);

}
