package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * Hilt_ManualVerificationFragment casts the object from generatedComponent() to this type to inject
 * ManualVerificationFragment.
 */
public interface ManualVerificationFragment_GeneratedInjector {

    void inject(ManualVerificationFragment manualVerificationFragment);
}
