package it.galvenex.sl.ui.fragments.tenthlife;

/**
 * Hilt_TenthLifeFragment casts its component to this type to inject TenthLifeFragment.
 */
public interface TenthLifeFragment_GeneratedInjector {
    void inject(TenthLifeFragment deactivationBottomSheetRegistrant);
}
