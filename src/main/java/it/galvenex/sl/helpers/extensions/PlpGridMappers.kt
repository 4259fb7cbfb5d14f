/*
 * Builds a grid Configuration from a category grid template query: header settings, icons, one
 * layout pattern per view, and a page size. toGridConfiguration drives the flow, passing the
 * template's views to toIconAssetLists and toPattern, and toIconAssetLists relies on toIcon for
 * each view. A missing header type falls back to NO_HEADER and a missing products-per-page to 10,
 * and no template at all yields null.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.plp.Configuration
import it.galvenex.sl.model.plp.ElementType
import it.galvenex.sl.model.plp.Header
import it.galvenex.sl.model.plp.Icon
import it.galvenex.sl.model.plp.Matrix
import it.galvenex.sl.model.plp.Pattern
import it.galvenex.sl.model.plp.TemplateGrid
import it.galvenex.sl.query.PLP.CategoryGridTemplateQuery
import it.galvenex.sl.type.HeaderType
import it.galvenex.sl.type.IconType

/**
 * Views with a null or empty iconAsset are skipped, so the result can be shorter than the views
 * and need not line up with them by index; null input gives an empty list.
 */
fun toIconAssetLists(templateViews : List<CategoryGridTemplateQuery.View>?): List<Icon> {
    val icons : MutableList<Icon> = mutableListOf()
    templateViews?.let { views ->
        views.forEach {
            it.iconAsset?.takeIf { it.isNotEmpty() }?.toIcon()?.let { icon ->
                icons.add(icon)
            }
        }
    }
    return icons.toList()
}

fun CategoryGridTemplateQuery.Data.toGridConfiguration(): Configuration?{
    return categoryGridTemplate?.let {
        Configuration(
            header = Header(config = it.headerType ?: HeaderType.NO_HEADER, headerImage = it.thumbnail, headerLabel = it.title),
            icons = toIconAssetLists(it.views),
            pattern = it.views.map{ it.toPattern() },
            productPerPage = it.productsPerPage ?: 10,
        )
    }
}

/**
 * Both URLs start empty, null entries and other types are ignored, and a later entry of the same
 * type overwrites an earlier one; for example SELECTED a then NOT_SELECTED b gives iconActive a
 * and iconInactive b.
 */
fun List<CategoryGridTemplateQuery.IconAsset?>.toIcon(): Icon {
    val icon = Icon("", "")
    this.forEach {
        if (it?.type == IconType.SELECTED)
            icon.iconActive = it.url ?: ""
        if (it?.type == IconType.NOT_SELECTED)
            icon.iconInactive = it.url ?: ""
    }
    return icon
}

/**
 * Each repeated pattern adds two cells: a product block built as Matrix(columns, rows) from the
 * view's columns and that pattern's rows, then a 1x1 editorial cell. With columns 2 and patterns
 * of rows 3 and 1, the list is product(2,3), editorial, product(2,1), editorial.
 */
fun CategoryGridTemplateQuery.View.toPattern(): Pattern{
    val list = mutableListOf<TemplateGrid>()
    repeatedPatterns.forEach {
        list.add(
            TemplateGrid(
                type = ElementType.PRODUCT,
                matrix = Matrix(columns, it.rows)))
        list.add(TemplateGrid(
            type = ElementType.EDITORIAL,
            matrix = Matrix(1, 1)))
    }
    return Pattern(list)
}
