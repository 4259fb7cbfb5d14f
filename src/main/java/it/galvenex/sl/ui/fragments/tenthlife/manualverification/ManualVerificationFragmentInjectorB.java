package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * HiltManualVerificationFragmentB casts the object from x1() to this type to inject
 * ManualVerificationStepFragment.
 */
public interface ManualVerificationFragmentInjectorB {

    void inject(ManualVerificationStepFragment manualVerificationStepFragment);
}
