// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient of Firebase Performance
// Monitoring (com.google.firebase:firebase-perf), which Maven Central does not serve. Performance
// traces are a Firebase service not rebuilt here, so the OkHttp call simply runs.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
