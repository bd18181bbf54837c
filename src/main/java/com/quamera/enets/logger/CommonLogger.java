package com.quamera.enets.logger;

import android.util.Log;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * Logging of the payment flow: a = debug, b = error, c = info.
 */
public final class CommonLogger {
    private CommonLogger() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void b(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void c(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
