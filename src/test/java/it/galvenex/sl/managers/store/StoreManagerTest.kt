package it.galvenex.sl.managers.store

import it.galvenex.sl.managers.CallbackRecorder
import it.galvenex.sl.query.StoresQuery
import it.galvenex.testing.BackendTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(BackendTestRunner::class)
class StoreManagerTest {

    /** Milano's stores within 100 km of the user there, nearest first: the outlet is 80 km away. */
    @Test
    fun storesAreSearchedAroundTheCentreWithinTheRadius() = runBlocking {
        val callback = CallbackRecorder()

        // The same latitude and longitude are passed twice, with a radius of 100.0 between them.
        StoreManager.instance.fetchStores(
            null, null, null, 45.4685, 9.195, 100.0, 45.4685, 9.195, null, false, callback
        )

        // Stores are reduced to their codes, so the list comparison checks both which stores came
        // back and their order.
        val stores = (callback.result as List<*>).map { (it as StoresQuery.Store).storeElement.jdacode }
        assertEquals(listOf("ST01", "ST04"), stores)
    }
}
