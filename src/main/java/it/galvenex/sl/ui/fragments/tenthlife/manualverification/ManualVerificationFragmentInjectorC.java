package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * HiltManualVerificationFragmentC casts the object from x1() to this type to inject
 * ManualVerificationFragment.
 */
public interface ManualVerificationFragmentInjectorC {

    void inject(ManualVerificationFragment manualVerificationFragment);
}
