/*
 * Mutable holder for a URL and type string, both optional.
 */
package it.galvenex.sl.model

data class Version(var url: String? = null, var type: String? = null)
