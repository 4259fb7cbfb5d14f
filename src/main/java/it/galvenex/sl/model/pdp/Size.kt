/*
 * Describes one size option: its SKU, availability, an optional localized label, its own Cta and a
 * redirect URL.
 */
package it.galvenex.sl.model.pdp

class Size(
    var size: String,
    var sku: String,
    var isAvailable: Boolean,
    var isPreferred: Boolean = false,
    var localizedSize: String? = null,
    var cta: Cta? = null,
    var redirectUrl: String? = null
)
