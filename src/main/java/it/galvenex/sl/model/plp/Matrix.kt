package it.galvenex.sl.model.plp

/**
 * Size of a grid block, in columns and rows.
 */
data class Matrix(
    val col: Int,
    val rows: Int
)
