/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no package registry
 * here serves. Only the members this app calls: traces keep their name, attributes and start/stop
 * times in memory, and nothing is sent anywhere.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /** Creates a trace and starts it. */
    public static Trace startTrace(String traceName) {
        Trace trace = INSTANCE.newTrace(traceName);
        trace.start();
        return trace;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
