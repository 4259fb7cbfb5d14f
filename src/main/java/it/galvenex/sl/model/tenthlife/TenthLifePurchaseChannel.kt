/*
 * Mutable holder pairing a text label with a PurchaseChannel value.
 */
package it.galvenex.sl.model.tenthlife

class TenthLifePurchaseChannel(
    var label: String,
    var type: PurchaseChannel
)
