package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * HiltManualVerificationFragmentD casts the object from x1() to this type to inject
 * ManualVerificationHostFragment.
 */
public interface ManualVerificationFragmentInjectorD {

    void inject(ManualVerificationHostFragment manualVerificationHostFragment);

}
