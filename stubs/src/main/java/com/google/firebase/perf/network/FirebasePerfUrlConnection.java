/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no package registry
 * here serves. Only the members this app calls: traces keep their name, attributes and start/stop
 * times in memory, and nothing is sent anywhere.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Opens the URL directly; no timing is recorded. */
    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
