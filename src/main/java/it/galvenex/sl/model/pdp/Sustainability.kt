/*
 * Holds a sustainability link that is disabled by default; url has no default and must be given.
 */
package it.galvenex.sl.model.pdp

data class Sustainability(
    var isEnabled: Boolean = false,
    var url: String
)
