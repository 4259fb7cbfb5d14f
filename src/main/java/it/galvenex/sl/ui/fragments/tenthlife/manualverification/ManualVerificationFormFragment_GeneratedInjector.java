package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * Hilt_ManualVerificationFormFragment casts the object from generatedComponent() to this type to inject
 * ManualVerificationFormFragment.
 */
public interface ManualVerificationFormFragment_GeneratedInjector {

    void inject(ManualVerificationFormFragment manualVerificationFormFragment);
}
