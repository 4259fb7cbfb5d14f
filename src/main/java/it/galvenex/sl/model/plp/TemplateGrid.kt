package it.galvenex.sl.model.plp

/**
 * One block of a pattern: products in a matrix, or an editorial slot.
 */
data class TemplateGrid(
    val type: ElementType,
    val matrix: Matrix
)
