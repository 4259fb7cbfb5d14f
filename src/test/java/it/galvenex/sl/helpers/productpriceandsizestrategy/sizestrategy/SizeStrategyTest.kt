/*
 * Checks the size strategies on availability lists that availability() builds, one SKU and size
 * per entry. OneSizeStrategy settles size and SKU when it is constructed. MatchingSizeStrategy
 * does so only on select(): it takes the SKU whose size matches the request, or keeps a lone "U"
 * size, or clears size, SKU and selected when neither applies.
 */
package it.galvenex.sl.helpers.productpriceandsizestrategy.sizestrategy

import it.galvenex.sl.query.ProductSizeAvailabilityQuery
import it.galvenex.sl.query.fragment.SkuInfoElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SizeStrategyTest {

    private fun availability(sku: String, size: String) = ProductSizeAvailabilityQuery.SkuAvailability(
        ProductSizeAvailabilityQuery.SkuInfo("SkuInfo", SkuInfoElement(sku, size, null))
    )

    @Test
    fun uniqueSizeProductTakesItsSkuWhenCreated() {
        // The requested "M" plays no part: the single "U" entry sets both size and SKU, with no
        // select() call.
        val strategy = OneSizeStrategy(null, "M", listOf(availability("sku-u", "U")))

        assertEquals("U", strategy.size)
        assertEquals("sku-u", strategy.sku)
    }

    @Test
    fun matchingStrategySelectsTheSkuOfTheRequestedSize() {
        // Two entries, and the second matches the request, so "sku-m" is chosen and selected turns
        // true.
        val strategy = MatchingSizeStrategy(null, "M", listOf(availability("sku-s", "S"), availability("sku-m", "M")))

        strategy.select()

        assertEquals("sku-m", strategy.sku)
        assertTrue(strategy.selected)
    }

    @Test
    fun matchingStrategyKeepsTheUniqueSize() {
        val strategy = MatchingSizeStrategy(null, "M", listOf(availability("sku-u", "U")))

        strategy.select()

        assertEquals("U", strategy.size)
        assertEquals("sku-u", strategy.sku)
    }

    @Test
    fun matchingStrategyWithoutTheSizeClearsTheSelection() {
        // "XL" matches nothing, and the single "S" entry is not a "U" size, so everything is
        // cleared.
        val strategy = MatchingSizeStrategy(null, "XL", listOf(availability("sku-s", "S")))

        strategy.select()

        assertNull(strategy.size)
        assertNull(strategy.sku)
        assertFalse(strategy.selected)
    }
}
