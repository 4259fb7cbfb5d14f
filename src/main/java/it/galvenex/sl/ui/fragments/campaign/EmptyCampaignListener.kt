/*
 * Supplies a VisibilityListener whose show and hide callbacks do nothing.
 */
package it.galvenex.sl.ui.fragments.campaign

import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener

class EmptyCampaignListener : VisibilityListener {
    override fun onShow() = Unit

    override fun onHide() = Unit
}
