package com.quamera.enets.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.quamera.enets.utils.result.NETSError;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * Ends the payment screen with its result for the caller.
 */
public final class ActivityResultManager {
    public static final String EXTRA_ERROR = "com.quamera.enets.view.extra.ERROR_STATUS";

    private ActivityResultManager() {
    }

    public static void errorMessageHandler(NETSError error, AppCompatActivity activity) {
        if (activity == null) return;
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ERROR, error);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }

    public static void successMessageHandler(AppCompatActivity activity, Intent intent) {
        if (activity == null) return;
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
