/*
 * Enum of three statuses with a lookup from strings.
 */
package it.galvenex.sl.model.enums

enum class SaStatus {
    ONLINE,
    OFFLINE,
    OUT_OF_STORE;

    companion object {
        fun getStatusFromExtraData(saStatus: String?): SaStatus? {
            // Lowercases first, so "NotAvailable" yields OFFLINE; null or unmatched text yields
            // null.
            return when (saStatus?.lowercase()) {
                "available" -> ONLINE
                "notavailable" -> OFFLINE
                "outofstore" -> OUT_OF_STORE
                else -> null
            }
        }
    }
}
