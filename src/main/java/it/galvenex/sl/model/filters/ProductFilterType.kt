/*
 * Nine plain constants, ContentTypes through MetalFinishing, carrying no attached values.
 */
package it.galvenex.sl.model.filters

enum class ProductFilterType {
    ContentTypes,
    Genders,
    MacroCategories,
    MicroCategories,
    Colors,
    Materials,
    Sizes,
    HeelsHeights,
    MetalFinishing
}
