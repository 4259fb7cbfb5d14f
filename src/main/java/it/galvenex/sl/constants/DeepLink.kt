/*
 * Maps deep-link URLs to app destinations by comparing the link case-insensitively with each
 * entry's linkString. Both sides are lowercased with Locale.ROOT, so matching does not depend on
 * the device language.
 */
package it.galvenex.sl.constants

import java.util.Locale

/**
 * linkString is the full URL a link must equal, ignoring case, to select this entry.
 */
enum class DeepLink(val linkString: String) {
    LOVES_LANDING("yslApp://services-loves-landing-page"),
    SUSTAINABILITY("yslApp://sustainability-landing-page"),
    LOOKS_LANDING("yslApp://explore-looks-landing-page"),
    OUTFITS_LANDING("yslApp://services-my-outfits-landing-page"),
    NEW_IN_STORE("yslApp://services-new-in-store-landing-page"),
    COLLECTIONS_LANDING("yslApp://explore-collection-landing-page"),
    RIVE_DROITE("yslApp://rive-droite"),
    APPOINTMENTS("yslApp://services-appointments"),
    STORE_LOCATOR("yslApp://services-store-locator"),
    /**
     * HOME has no branch in fromUrl and is reached only through the else fallback.
     */
    HOME("");

    companion object {
        fun fromUrl(link: String): DeepLink {
            return when (link.lowercase(Locale.ROOT)) {
                LOVES_LANDING.linkString.lowercase(Locale.ROOT) -> LOVES_LANDING
                SUSTAINABILITY.linkString.lowercase(Locale.ROOT) -> SUSTAINABILITY
                LOOKS_LANDING.linkString.lowercase(Locale.ROOT) -> LOOKS_LANDING
                OUTFITS_LANDING.linkString.lowercase(Locale.ROOT) -> OUTFITS_LANDING
                NEW_IN_STORE.linkString.lowercase(Locale.ROOT) -> NEW_IN_STORE
                COLLECTIONS_LANDING.linkString.lowercase(Locale.ROOT) -> COLLECTIONS_LANDING
                RIVE_DROITE.linkString.lowercase(Locale.ROOT) -> RIVE_DROITE
                APPOINTMENTS.linkString.lowercase(Locale.ROOT) -> APPOINTMENTS
                STORE_LOCATOR.linkString.lowercase(Locale.ROOT) -> STORE_LOCATOR
                else -> HOME
            }
        }
    }
}
