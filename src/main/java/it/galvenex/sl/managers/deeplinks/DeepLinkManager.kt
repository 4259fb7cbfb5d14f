/*
 * Turns login state and the user's available sections into a three-way availability for two
 * sections, tenth life and trunkshow. Both functions run the same checks in the same order:
 * session token first, then the section flag on the current user element.
 */
package it.galvenex.sl.managers.deeplinks

import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.user.UserManager

abstract class DeepLinkManager {
    enum class TenthLifeAvailability {
        TENTHLIFE_AVAILABLE,
        NOT_LOGGED_IN,
        TENTHLIFE_UNAVAILABLE
    }

    enum class TrunkshowAvailability {
        TRUNKSHOW_AVAILABLE,
        NOT_LOGGED_IN,
        TRUNKSHOW_UNAVAILABLE
    }

    companion object {
        fun getTenthLifeAvailability(): TenthLifeAvailability {
            // The session is checked first, so a user without a token always gets NOT_LOGGED_IN.
            // With a token, a missing user element or section flag counts as unavailable.
            return if (AuthManager.getInstance().hasSessionToken()) {
                if (UserManager.UserManagerInstance.getInstance().userElement?.availableSections?.tenthLife == true)
                    TenthLifeAvailability.TENTHLIFE_AVAILABLE
                else
                    TenthLifeAvailability.TENTHLIFE_UNAVAILABLE
            } else
                TenthLifeAvailability.NOT_LOGGED_IN
        }

        fun getTrunkshowAvailability(): TrunkshowAvailability {
            return if (AuthManager.getInstance().hasSessionToken()) {
                if (UserManager.UserManagerInstance.getInstance().userElement?.availableSections?.trunkshow == true)
                    TrunkshowAvailability.TRUNKSHOW_AVAILABLE
                else
                    TrunkshowAvailability.TRUNKSHOW_UNAVAILABLE
            } else
                TrunkshowAvailability.NOT_LOGGED_IN
        }
    }
}
