package it.galvenex.sl.ui.fragments.tenthlife;

/**
 * Hilt_TenthLifeOptionsFragment casts its component to this type to inject TenthLifeOptionsFragment.
 */
public interface TenthLifeOptionsFragment_GeneratedInjector {
    void inject(TenthLifeOptionsFragment tenthLifeOptionsFragment);
}
