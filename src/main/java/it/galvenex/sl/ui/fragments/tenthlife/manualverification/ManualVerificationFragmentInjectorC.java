package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * HiltManualVerificationFragmentC casts the object from generatedComponent() to this type to inject
 * ManualVerificationFragment.
 */
public interface ManualVerificationFragmentInjectorC {

    void inject(ManualVerificationFragment manualVerificationFragment);
}
