package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * Hilt_ManualVerificationResultFragment casts the object from generatedComponent() to this type to inject
 * ManualVerificationResultFragment.
 */
public interface ManualVerificationResultFragment_GeneratedInjector {

    void inject(ManualVerificationResultFragment manualVerificationResultFragment);

}
