package com.apollographql.apollo3.network.ws;

import kotlin.coroutines.Continuation;
import okio.h;

public interface c {
    void close();
    void a(h data);
    void b(String data);
    Object g(Continuation continuation);
}
