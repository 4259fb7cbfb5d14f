/*
 * Contract with a close method, one ByteString method, one String method and one
 * Continuation-taking method.
 */
package com.apollographql.apollo3.network.ws;

import kotlin.coroutines.Continuation;
import okio.ByteString;

public interface c {
    void close();
    void a(ByteString data);
    void b(String data);
    Object g(Continuation continuation);
}
