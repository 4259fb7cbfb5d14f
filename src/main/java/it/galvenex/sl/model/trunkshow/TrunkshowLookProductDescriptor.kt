/*
 * Immutable product summary for a look, with every field defaulting to empty or false.
 */
package it.galvenex.sl.model.trunkshow

data class TrunkshowLookProductDescriptor(
        val styleColor: String = "",
        val title: String = "",
        val price: String = "",
        val isInLoveWall: Boolean = false,
        val imageUrl: String = ""
)
