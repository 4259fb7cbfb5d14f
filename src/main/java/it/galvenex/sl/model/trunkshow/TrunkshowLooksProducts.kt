/*
 * Mutable product entry for a look, where only product has no default and must be passed.
 */
package it.galvenex.sl.model.trunkshow

class TrunkshowLooksProducts(
		var id: String = "",
        var product: String,
        var isMyFavourite: Boolean = false
)
