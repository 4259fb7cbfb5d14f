package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * HiltManualVerificationFragmentE casts the object from generatedComponent() to this type to inject
 * ManualVerificationResultFragment.
 */
public interface ManualVerificationFragmentInjectorE {

    void inject(ManualVerificationResultFragment manualVerificationResultFragment);

}
