/*
 * Keeps a single SimpleCache in the "media" folder of the app cache directory. It is created on
 * the first getOrCreateCache call and reused after that.
 */
package it.galvenex.sl.views.player.cache

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class MediaCache private constructor() {

    private var simpleCache: SimpleCache? = null

    fun getOrCreateCache(context: Context, evictor: LeastRecentlyUsedCacheEvictor) = simpleCache ?: SimpleCache(File(context.cacheDir, "media"), evictor)
        .also { simpleCache = it }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so every caller gets the same MediaCache
         * instance.
         */
        private val instanceLazy = lazy { MediaCache() }

        fun getInstance() = instanceLazy.value

    }

}
