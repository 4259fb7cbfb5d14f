// Stand-in for com.apollographql.apollo3.cache.http.HttpFetchPolicy of Apollo Kotlin's HTTP cache
// (com.apollographql.apollo3:apollo-http-cache 3.8.x), which Maven Central does not serve: where a
// call takes its response from when the client has an HTTP cache (see HttpCache.kt).
package com.apollographql.apollo3.cache.http;

public enum HttpFetchPolicy {
    /** The cached response if there is one, else the network (whose answer is cached). */
    CacheFirst,
    /** Only the cached response; a miss fails with HttpCacheMissException. */
    CacheOnly,
    /** The network (whose answer is cached); the cached response only if the network fails. */
    NetworkFirst,
    /** Only the network; its answer is still cached for later calls. */
    NetworkOnly
}
