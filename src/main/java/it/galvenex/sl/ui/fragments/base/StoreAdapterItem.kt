/*
 * Store row for a list; buildStoreItems sets position and type.
 */
package it.galvenex.sl.ui.fragments.base

import it.galvenex.sl.query.fragment.StoreElement

data class StoreAdapterItem(val store: StoreElement, val positionInAdapter: Int?, val typeInAdapter: Int) {

    companion object

}
