/*
 * Pairs a category name with its label; only the label can be reassigned.
 */
package it.galvenex.sl.model.tenthlife

data class TenthLifeProductCategory(
    val name: String? = "",
    var label: String? = ""
)
