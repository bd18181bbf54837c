package com.quamera.enets.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * Shows and dismisses dialogs without failing when their activity is already gone.
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    public static void showSafely(Dialog dialog) {
        if (dialog == null || dialog.isShowing() || isActivityGone(dialog.getContext())) return;
        try {
            dialog.show();
        } catch (RuntimeException ignored) {
            // The window went away between the check and the call.
        }
    }

    public static void dismissSafely(Dialog dialog) {
        if (dialog == null || !dialog.isShowing() || isActivityGone(dialog.getContext())) return;
        try {
            dialog.dismiss();
        } catch (RuntimeException ignored) {
            // The window went away between the check and the call.
        }
    }

    private static boolean isActivityGone(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
