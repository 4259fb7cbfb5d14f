/*
 * Holds a trunkshow recap: its product lines plus an optional total, currency and download URL.
 */
package it.galvenex.sl.model.trunkshow

class TrunkshowRecap(
    val products: List<TrunkshowRecapProduct>,
    val total: Double?,
    val currency: String?,
    val downloadUrl: String?
)
