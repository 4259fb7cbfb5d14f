package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

/**
 * HiltManualVerificationFragmentA casts the object from x1() to this type to inject
 * DraftModeDialogs.
 */
public interface ManualVerificationFragmentInjectorA {

    void inject(DraftModeDialogs draftModeDialogs);

}
