/*
 * Checks two mappers on the category grid query result. toPattern flattens a view's repeated
 * patterns into a template of typed, sized blocks. toGridConfiguration turns the query data into a
 * grid configuration with header, page size and icons. Both tests share one view: two columns, a
 * SELECTED and a NOT_SELECTED icon, and two patterns of 3 and 1 rows.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.plp.ElementType
import it.galvenex.sl.model.plp.Matrix
import it.galvenex.sl.query.PLP.CategoryGridTemplateQuery
import it.galvenex.sl.type.HeaderType
import it.galvenex.sl.type.IconType
import org.junit.Assert.assertEquals
import org.junit.Test

class PlpGridMappersTest {

    private val view = CategoryGridTemplateQuery.View(
        iconAsset = listOf(
            CategoryGridTemplateQuery.IconAsset("on.png", IconType.SELECTED),
            CategoryGridTemplateQuery.IconAsset("off.png", IconType.NOT_SELECTED)
        ),
        columns = 2,
        repeatedPatterns = listOf(
            CategoryGridTemplateQuery.RepeatedPattern(rows = 3, editorialNumber = 1),
            CategoryGridTemplateQuery.RepeatedPattern(rows = 1, editorialNumber = 1)
        )
    )

    @Test
    fun eachRepeatedPatternGivesAProductBlockThenOneEditorialSlot() {
        // Each pattern yields its product block, then its editorial slot, in pattern order, so the
        // two patterns give four elements.
        val template = view.toPattern().template

        assertEquals(
            listOf(ElementType.PRODUCT, ElementType.EDITORIAL, ElementType.PRODUCT, ElementType.EDITORIAL),
            template.map { it.type }
        )
        // Worked case: 2 columns by 3 rows gives Matrix(2, 3), then a 1 by 1 editorial; the 1-row
        // pattern gives Matrix(2, 1), then another 1 by 1.
        assertEquals(listOf(Matrix(2, 3), Matrix(1, 1), Matrix(2, 1), Matrix(1, 1)), template.map { it.matrix })
    }

    @Test
    fun templateWithoutHeaderTypeOrPageSizeGetsNoHeaderAndTenProducts() {
        val data = CategoryGridTemplateQuery.Data(
            CategoryGridTemplateQuery.CategoryGridTemplate("Bags", null, null, null, listOf(view))
        )

        // The three nulls leave header type and page size unset, so the defaults apply; the !!
        // fails the test if the mapper returns null.
        val configuration = data.toGridConfiguration()!!

        assertEquals(HeaderType.NO_HEADER, configuration.header.config)
        assertEquals(10, configuration.productPerPage)
        // The view's two icon assets fold into one entry: SELECTED gives the active icon and
        // NOT_SELECTED the inactive one.
        assertEquals("on.png", configuration.icons.single().iconActive)
        assertEquals("off.png", configuration.icons.single().iconInactive)
    }
}
