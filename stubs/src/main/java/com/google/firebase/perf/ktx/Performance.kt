/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no package registry
 * here serves. Only the members this app calls: traces keep their name, attributes and start/stop
 * times in memory, and nothing is sent anywhere.
 */
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
