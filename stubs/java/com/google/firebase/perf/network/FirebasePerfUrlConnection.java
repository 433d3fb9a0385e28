// Stand-in for Firebase Performance (the served one does not resolve beside the other Firebase
// libraries): no tracing, the connection is handed back unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
