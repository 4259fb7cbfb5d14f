/*
 * Passes typology picks from the adapter to AboutMeAddressFragment: it applies the selection, then
 * rechecks whether the add button may be enabled.
 */
package it.galvenex.sl.ui.fragments.account.aboutme.address

import it.galvenex.sl.type.AddressTypology
import it.galvenex.sl.ui.adapters.settings.aboutme.address.AddressTypologyAdapter

class TypologySelectionListener(private val fragment: AboutMeAddressFragment) :
    AddressTypologyAdapter.TypologyListener {
    override fun onTypologySelected(addressTypology: AddressTypology) {
        fragment.applyTypology(addressTypology)
        fragment.updateSaveEnabled()
    }
}
