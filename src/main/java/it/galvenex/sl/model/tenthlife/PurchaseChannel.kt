/*
 * Enumerates the fixed set of purchase channels as five constants.
 */
package it.galvenex.sl.model.tenthlife

enum class PurchaseChannel {
    BOUTIQUE,
    YSL,
    SLAPP,
    TRANSFER,
    OTHER
}
