package it.galvenex.sl.model.plp

/**
 * Kind of a grid block.
 */
enum class ElementType {
    PRODUCT,
    EDITORIAL
}
