package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * HiltManualVerificationFragmentD casts the object from generatedComponent() to this type to inject
 * ManualVerificationMainFragment.
 */
public interface ManualVerificationFragmentInjectorD {

    void inject(ManualVerificationMainFragment manualVerificationMainFragment);

}
