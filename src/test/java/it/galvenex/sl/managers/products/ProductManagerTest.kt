/*
 * Fetches one product by stylecolor through ProductManager against the test backend. It checks the
 * mapped Product's description and the first version of its first picture, a thumbnail whose URL
 * ends in the product's media path with w=200.
 */
package it.galvenex.sl.managers.products

import it.galvenex.sl.managers.CallbackRecorder
import it.galvenex.sl.model.Product
import it.galvenex.testing.BackendTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(BackendTestRunner::class)
class ProductManagerTest {

    @Test
    fun productsByStylecolorComeBackAsTheAppsProducts() = runBlocking {
        val callback = CallbackRecorder()

        ProductManager.getInstance().fetchProductsByStylecolors(listOf("1A001-BLK"), false, callback)

        // The elvis yields whichever of error or exception is set, so either one fails the test.
        assertNull(callback.error ?: callback.exception)
        // single() also checks that exactly one product came back for the one stylecolor.
        val product = (callback.result as List<*>).single() as Product
        assertEquals("1A001-BLK", product.stylecolor)
        assertEquals("Leather ankle boot", product.description)
        val thumbnail = product.pictures!!.first().pictureElement.versions!!.first()
        assertEquals("thumbnail", thumbnail.type)
        assertTrue(thumbnail.url!!.endsWith("/media/products/1A001-BLK-1.jpg?w=200"))
    }
}
