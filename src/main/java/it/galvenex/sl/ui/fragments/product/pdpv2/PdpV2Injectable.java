package it.galvenex.sl.ui.fragments.product.pdpv2;

/**
 * PdpV2BaseFragment casts its component to this type to inject PdpV2Fragment.
 */
public interface PdpV2Injectable {
    void inject(PdpV2Fragment deactivationBottomSheetRegistrant);
}
