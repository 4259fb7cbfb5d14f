/*
 * Contract with one Continuation-taking method that receives a URL string and a list of headers.
 */
package com.apollographql.apollo3.network.ws;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface d {
    Object a(String url, List headers, Continuation continuation);
}
