// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection of Firebase Performance
// Monitoring (com.google.firebase:firebase-perf), which Maven Central does not serve. Performance
// traces are a Firebase service not rebuilt here, so the connection is handed back unchanged.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection (an URLConnection) as it was given. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
