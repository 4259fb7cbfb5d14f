// Stand-in for the extension functions of Apollo Kotlin's HTTP cache (com.apollographql.apollo3:
// apollo-http-cache 3.8.x, package com.apollographql.apollo3.cache.http), which Maven Central does
// not serve. httpFetchPolicy() puts the policy on the call (or on every call of a client) as an HTTP
// header; httpCache() installs on the client an interceptor that honours that header with responses
// kept as files in a directory of bounded size. Without httpCache() the header is simply sent along
// and every call goes to the network.
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.MutableExecutionOptions
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.ByteStringHttpBody
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.HttpCacheMissException
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import kotlinx.coroutines.flow.Flow
import okio.Buffer
import okio.ByteString
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException

private const val FETCH_POLICY_HEADER = "X-APOLLO-HTTP-FETCH-POLICY"
private const val OPERATION_TYPE_HEADER = "X-APOLLO-OPERATION-TYPE"

/** Sets where this call (or, on ApolloClient.Builder, every call of the client) takes its response from. */
fun <T> MutableExecutionOptions<T>.httpFetchPolicy(httpFetchPolicy: HttpFetchPolicy): T =
    addHttpHeader(FETCH_POLICY_HEADER, httpFetchPolicy.name)

/** Keeps query responses in [directory], at most [maxSize] bytes, dropping the least recently used first. */
fun ApolloClient.Builder.httpCache(directory: File, maxSize: Long): ApolloClient.Builder {
    val cache = DiskHttpCache(directory, maxSize)
    return addInterceptor(OperationTypeInterceptor())
        .addHttpInterceptor(CachingHttpInterceptor(cache))
}

/** Tells the HTTP layer whether the request is a query: only queries are read from the cache. */
private class OperationTypeInterceptor : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        val type = when (request.operation) {
            is Query<*> -> "query"
            is Mutation<*> -> "mutation"
            else -> "subscription"
        }
        return chain.proceed(request.newBuilder().addHttpHeader(OPERATION_TYPE_HEADER, type).build())
    }
}

private class CachingHttpInterceptor(private val cache: DiskHttpCache) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // The last policy header wins: the client's comes first, the call's after it.
        val policy = request.headers.lastOrNull { it.name.equals(FETCH_POLICY_HEADER, true) }
            ?.let { header -> HttpFetchPolicy.values().firstOrNull { it.name == header.value } }
            ?: HttpFetchPolicy.CacheFirst
        val isQuery = request.headers.lastOrNull { it.name.equals(OPERATION_TYPE_HEADER, true) }?.value == "query"

        val body = request.body?.let { httpBody ->
            val buffer = Buffer()
            httpBody.writeTo(buffer)
            ByteStringHttpBody(httpBody.contentType, buffer.readByteString())
        }
        val outgoing = HttpRequest.Builder(request.method, request.url)
            .addHeaders(request.headers.filterNot {
                it.name.equals(FETCH_POLICY_HEADER, true) || it.name.equals(OPERATION_TYPE_HEADER, true)
            })
            .apply { if (body != null) body(body) }
            .build()

        if (!isQuery) return chain.proceed(outgoing)

        val key = cacheKey(outgoing, body)
        return when (policy) {
            HttpFetchPolicy.CacheOnly -> cache.read(key)
                ?: throw HttpCacheMissException("No cached response for this request", null)
            HttpFetchPolicy.CacheFirst -> cache.read(key) ?: fetchAndStore(outgoing, key, chain)
            HttpFetchPolicy.NetworkOnly -> fetchAndStore(outgoing, key, chain)
            HttpFetchPolicy.NetworkFirst -> try {
                fetchAndStore(outgoing, key, chain)
            } catch (e: Exception) {
                cache.read(key) ?: throw e
            }
        }
    }

    private suspend fun fetchAndStore(request: HttpRequest, key: String, chain: HttpInterceptorChain): HttpResponse {
        val response = chain.proceed(request)
        if (response.statusCode !in 200..299) return response
        val bytes = response.body?.use { it.readByteString() } ?: ByteString.EMPTY
        cache.write(key, response.statusCode, response.headers, bytes)
        return HttpResponse.Builder(response.statusCode).addHeaders(response.headers).body(bytes).build()
    }

    private fun cacheKey(request: HttpRequest, body: ByteStringHttpBody?): String {
        val buffer = Buffer().writeUtf8(request.method.name).writeUtf8(" ").writeUtf8(request.url).writeUtf8("\n")
        body?.writeTo(buffer)
        return buffer.readByteString().sha256().hex()
    }
}

/**
 * One file per response (status, headers, body), named with a prefix so that other files in the
 * directory are never counted or removed.
 */
private class DiskHttpCache(private val directory: File, private val maxSize: Long) {
    private val prefix = "apollo-http-cache-"

    @Synchronized
    fun read(key: String): HttpResponse? {
        val file = File(directory, prefix + key)
        if (!file.isFile) return null
        return try {
            DataInputStream(file.inputStream().buffered()).use { input ->
                val builder = HttpResponse.Builder(input.readInt())
                repeat(input.readInt()) { builder.addHeader(input.readUTF(), input.readUTF()) }
                val bytes = ByteArray(input.readInt())
                input.readFully(bytes)
                file.setLastModified(System.currentTimeMillis())
                builder.body(ByteString.of(*bytes)).build()
            }
        } catch (e: IOException) {
            file.delete()
            null
        }
    }

    @Synchronized
    fun write(key: String, statusCode: Int, headers: List<HttpHeader>, body: ByteString) {
        try {
            directory.mkdirs()
            val file = File(directory, prefix + key)
            DataOutputStream(file.outputStream().buffered()).use { output ->
                output.writeInt(statusCode)
                output.writeInt(headers.size)
                headers.forEach { output.writeUTF(it.name); output.writeUTF(it.value) }
                output.writeInt(body.size)
                output.write(body.toByteArray())
            }
            trim()
        } catch (e: IOException) {
            // A response that can't be stored is simply not cached.
        }
    }

    private fun trim() {
        val files = directory.listFiles()?.filter { it.isFile && it.name.startsWith(prefix) }?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (file in files) {
            if (total <= maxSize) break
            total -= file.length()
            file.delete()
        }
    }
}
