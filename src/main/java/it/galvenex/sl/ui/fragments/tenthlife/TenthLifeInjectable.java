package it.galvenex.sl.ui.fragments.tenthlife;

/**
 * TenthLifeBaseFragment casts its component to this type to inject TenthLifeFragment.
 */
public interface TenthLifeInjectable {
    void inject(TenthLifeFragment deactivationBottomSheetRegistrant);
}
