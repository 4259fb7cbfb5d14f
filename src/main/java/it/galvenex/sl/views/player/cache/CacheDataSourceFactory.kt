/*
 * Supplies ExoPlayer data sources that read through one shared disk cache. Data already cached is
 * read from there, and misses go to an upstream source (HTTP with a custom user agent, or local
 * URIs via DefaultDataSourceFactory). Fetched data is written back to the cache in fragments of at
 * most fragmentSize bytes. The cache is the single SimpleCache held by MediaCache.
 */
package it.galvenex.sl.views.player.cache

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.util.Util

class CacheDataSourceFactory(private val context: Context, private val maxCacheBytes: Long, private val fragmentSize: Long) : DataSource.Factory {

    private val upstreamFactory = DefaultDataSourceFactory(context,DefaultBandwidthMeter.Builder(context).build(),DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context, "sl-exoplayer")))

    override fun createDataSource(): DataSource {

        // A new evictor is built on every call, but getOrCreateCache uses it only when the cache
        // is first created. After that, the maxCacheBytes of whichever factory created the cache
        // sets the limit.
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheBytes)

        val mediaCache = MediaCache
            .getInstance()
            .getOrCreateCache(context, cacheEvictor)

        // FLAG_BLOCK_ON_CACHE makes a read wait while another reader holds the lock on the same
        // span rather than bypass the cache. FLAG_IGNORE_CACHE_ON_ERROR switches to upstream after
        // a cache read error. The event listener is null.
        return CacheDataSource(
            mediaCache,
            upstreamFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(mediaCache, fragmentSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null
        )
    }

}
