package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * HiltManualVerificationFragmentA casts the object from generatedComponent() to this type to inject
 * ManualVerificationDialogFragment.
 */
public interface ManualVerificationFragmentInjectorA {

    void inject(ManualVerificationDialogFragment manualVerificationDialogFragment);

}
