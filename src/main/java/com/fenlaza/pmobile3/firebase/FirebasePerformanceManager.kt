/*
 * Keeps named Firebase Performance traces in a map so that separate call sites can start, annotate
 * and stop the same trace by name. A caller either uses createAndStartTracePerformance, or
 * createTracePerformance followed by startTracePerformance, and may add attributes before
 * stopTracePerformance or stopTracePerformanceWithAttribute ends the trace. Every call except
 * getTracePerformance does nothing while mIsLogPerformance is false, and calls on an unknown name
 * do nothing.
 */
package com.fenlaza.pmobile3.firebase

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.fenlaza.pmobile3.BuildConfig
import java.util.HashMap

object FirebasePerformanceManager {
    const val PREFIX_REQUEST_API = "[api_request_v1]/"
    const val RESULT_REQUEST_API_PREFIX = "HTTP Code:"
    const val RESULT_REQUEST_API_FAILURE = "Failure"
    const val RESULT_REQUEST_API_KEY = "Result"
    /**
     * Keyed by trace name; creating a trace under an existing name replaces the stored one without
     * stopping it.
     */
    private val traceHasMap: HashMap<String, Trace> = HashMap()
    /**
     * Starts from the build flag but is a var, so it can change at runtime; turning it off leaves
     * stored traces in place.
     */
    var mIsLogPerformance = BuildConfig.IS_ACTIVE_FIREBASE_PERFORMANCE
    fun createAndStartTracePerformance(name: String) {
        if (mIsLogPerformance) {
            traceHasMap[name] = FirebasePerformance.startTrace(name)
        }
    }

    fun createTracePerformance(name: String) {
        if (mIsLogPerformance) {
            traceHasMap[name] = Firebase.performance.newTrace(name)
        }
    }

    fun getTracePerformance(name: String): Trace? {
        return traceHasMap[name]
    }

    fun startTracePerformance(name: String) {
        if (mIsLogPerformance) {
            traceHasMap[name]?.start()
        }
    }

    fun removeTracePerformance(name: String) {
        if (mIsLogPerformance) {
            // Removal only drops the reference and does not stop the trace.
            traceHasMap.remove(name)
        }
    }

    fun stopTracePerformance(name: String) {
        if (mIsLogPerformance) {
            traceHasMap[name]?.stop()
        }
    }

    fun stopTracePerformanceWithAttribute(name: String, key: String, value: String) {
        if (mIsLogPerformance) {
            // The attribute is put before stop so that it is part of the reported trace.
            traceHasMap[name]?.putAttribute(key, value)
            traceHasMap[name]?.stop()
        }
    }

    fun putAttributePerformance(nameTrace: String, key: String, value: String) {
        if (mIsLogPerformance) {
            traceHasMap[nameTrace]?.putAttribute(key, value)
        }
    }

    fun getAttributePerformance(nameTrace: String, key: String) {
        if (mIsLogPerformance) {
            traceHasMap[nameTrace]?.getAttribute(key)
        }
    }

    fun removeAttributePerformance(nameTrace: String, key: String) {
        if (mIsLogPerformance) {
            traceHasMap[nameTrace]?.removeAttribute(key)
        }
    }

}
