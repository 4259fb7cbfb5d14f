/*
 * Eleven constants with no attached values naming navigation origins, compared by identity rather
 * than by any string.
 */
package it.galvenex.sl.constants;

public enum NavigationSource {
    FROM_HOME_FEED,
    FROM_APPOINTMENTS,
    FROM_ACCOUNT,
    FROM_LOVE_WALL,
    FROM_TRY_ON,
    FROM_EXPLORE,
    SHOP,
    RIVE_DROITE,
    TRUNKSHOW_DEEPLINK,
    DIGITAL_ID,
    SHARED_CERTIFICATE
}
