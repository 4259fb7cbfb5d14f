/*
 * Checks isOneSize on SkuSize lists that sizes() builds, one per name, with sku "sku-" plus that
 * name.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.SkuInfo
import it.galvenex.sl.model.SkuSize
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SkuSizeExtensionsTest {

    private fun sizes(vararg names: String) = names.map { SkuSize(SkuInfo(sku = "sku-$it", size = it)) }

    @Test
    fun singleSizeOrUniqueFirstSizeIsOneSize() {
        assertTrue(sizes("M").isOneSize())
        // A lowercase "u" first counts as one size even though a second size follows.
        assertTrue(sizes("u", "S").isOneSize())
    }

    @Test
    fun severalRealSizesOrNoneAreNotOneSize() {
        assertFalse(sizes("S", "M").isOneSize())
        // The cast gives a typed null, so the extension is called on a null receiver.
        assertFalse((null as List<SkuSize>?).isOneSize())
    }
}
