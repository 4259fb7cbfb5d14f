package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * Hilt_ManualVerificationMainFragment casts the object from generatedComponent() to this type to inject
 * ManualVerificationMainFragment.
 */
public interface ManualVerificationMainFragment_GeneratedInjector {

    void inject(ManualVerificationMainFragment manualVerificationMainFragment);

}
