/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no package registry
 * here serves. Only the members this app calls: traces keep their name, attributes and start/stop
 * times in memory, and nothing is sent anywhere.
 */
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String mName;
    private final Map<String, String> mAttributes = new HashMap<>();
    private long mStartMillis = -1;
    private long mStopMillis = -1;

    public Trace(String name) {
        mName = name;
    }

    public void start() {
        mStartMillis = System.currentTimeMillis();
    }

    /** A trace that was never started is not stopped either. */
    public void stop() {
        if (mStartMillis >= 0) mStopMillis = System.currentTimeMillis();
    }

    public void putAttribute(String attribute, String value) {
        mAttributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return mAttributes.get(attribute);
    }

    public void removeAttribute(String attribute) {
        mAttributes.remove(attribute);
    }
}
