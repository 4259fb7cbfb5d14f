// Stand-in for com.onetrust.otpublishers.headless.Public.OTEventListener of the OneTrust headless
// consent SDK (com.onetrust.cmp:native-sdk), which Maven Central does not serve: the consent UI's
// events. The stand-in has a preference center but no banner or vendor list, so those events never come.
package com.onetrust.otpublishers.headless.Public;

public abstract class OTEventListener {

    /** All consent screens are gone; the argument tells what closed them. */
    public abstract void allSDKViewsDismissed(String interactionType);

    public abstract void onHideBanner();

    public abstract void onShowBanner();

    public abstract void onHidePreferenceCenter();

    public abstract void onShowPreferenceCenter();

    public abstract void onBannerClickedAcceptAll();

    public abstract void onBannerClickedRejectAll();

    public abstract void onPreferenceCenterAcceptAll();

    public abstract void onPreferenceCenterConfirmChoices();

    public abstract void onPreferenceCenterRejectAll();

    /** A purpose (consent group) was switched on (1) or off (0) in the preference center. */
    public abstract void onPreferenceCenterPurposeConsentChanged(String groupId, int status);

    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String groupId, int status);

    public abstract void onVendorListVendorConsentChanged(String vendorId, int status);

    public abstract void onVendorListVendorLegitimateInterestChanged(String vendorId, int status);

    public abstract void onHideVendorList();

    public abstract void onShowVendorList();

    public abstract void onVendorConfirmChoices();
}
