package it.galvenex.sl.ui.fragments.tenthlife;

/**
 * TenthLifeHiltFragment casts its component to this type to inject TenthLifeOptionsFragment.
 */
public interface TenthLifeCallbackHolder {
    void inject(TenthLifeOptionsFragment tenthLifeOptionsFragment);
}
