/*
 * Immutable record grouping the product identifiers and texts of one verification result.
 */
package it.galvenex.sl.model.tenthlife

data class VerificationResult(
        val uid: String,
        val sku: String,
        val styleColor: String,
        val productTitle: String,
        val productDescription: String
)
