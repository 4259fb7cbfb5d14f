package it.galvenex.sl.ui.fragments.product.pdpv2;

/**
 * Hilt_PdpV2Fragment casts its component to this type to inject PdpV2Fragment.
 */
public interface PdpV2Fragment_GeneratedInjector {
    void inject(PdpV2Fragment deactivationBottomSheetRegistrant);
}
