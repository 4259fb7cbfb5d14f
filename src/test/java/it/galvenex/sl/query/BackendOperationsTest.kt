/*
 * Builds its own ApolloClient on the /graphql endpoint under BackendTestRunner.baseUrl(). It reads
 * the love wall count, sends AddProductToLovesV2Mutation and reads the count again. The DateTime
 * adapter is registered so that scalar can be parsed. The comparison is relative, so the seed's
 * starting count does not matter.
 */
package it.galvenex.sl.query

import android.app.Application
import com.apollographql.apollo3.ApolloClient
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.repositories.remote.clients.graphql.adapters.DateAdapter
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.LoveWallProductSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import it.galvenex.testing.BackendTestRunner

/**
 * The app's own operations through ApolloClient against the backend stand-in: a mutation
 * changes what a later query returns.
 */
@RunWith(BackendTestRunner::class)
@Config(application = Application::class)
class BackendOperationsTest {

    @Test
    fun likingAProductCountsOnTheLoveWall() = runBlocking {
        val client = ApolloClient.Builder().serverUrl(BackendTestRunner.baseUrl() + "/graphql")
            .addCustomScalarAdapter(DateTime.type, DateAdapter()).build()
        // dataAssertNoErrors throws on a response with errors, and the !! fails the test on a null
        // count.
        val before = client.query(CountLoveWallQuery()).execute().dataAssertNoErrors.countLoveWallContents!!

        val liked = client.mutation(
            AddProductToLovesV2Mutation("1A001-BRN", "1A001-BRN-37", LoveWallProductSource.RETAIL)
        ).execute()
        assertFalse(liked.hasErrors())

        val after = client.query(CountLoveWallQuery()).execute().dataAssertNoErrors.countLoveWallContents
        // before + 1 holds only if no other like lands between the two queries.
        assertEquals(before + 1, after)
    }
}
