/*
 * Pairs an optional style-color code with a required product description.
 */
package it.galvenex.sl.model.tenthlife

data class TenthLifeEligibleProduct(val styleColor: String?, val description: String)
