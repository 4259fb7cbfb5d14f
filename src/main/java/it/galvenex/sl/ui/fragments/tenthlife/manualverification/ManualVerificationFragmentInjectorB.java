package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * HiltManualVerificationFragmentB casts the object from generatedComponent() to this type to inject
 * ManualVerificationFormFragment.
 */
public interface ManualVerificationFragmentInjectorB {

    void inject(ManualVerificationFormFragment manualVerificationFormFragment);
}
