package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * Hilt_ManualVerificationDialogFragment casts the object from generatedComponent() to this type to inject
 * ManualVerificationDialogFragment.
 */
public interface ManualVerificationDialogFragment_GeneratedInjector {

    void inject(ManualVerificationDialogFragment manualVerificationDialogFragment);

}
