/*
 * Shows one modal error dialog at a time for an activity, keeping the dialog currently on screen
 * in a single shared instance. Each show method first gets rid of whatever dialog is held, then
 * builds a new one with the platform alert icon, the given message and a continue button. It
 * stores that dialog and hands it to DialogUtil for display. The button's listener calls
 * dismissDialog, so the stored reference is cleared again when the user closes it. Exceptions
 * raised while building or showing are caught and passed with the tag to CommonLogger.b instead of
 * propagating to the caller.
 */
package com.quamera.enets.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.quamera.enets.R;
import com.quamera.enets.logger.CommonLogger;

/**
 * <h1>ErrorDialogsManager</h1>
 * <p>
 * <b>ErrorDialogsManager</b> Class to Display Error Dialog.
 *
 */
public final class ErrorDialogsManager {
    /**
     * Created lazily by getSharedInstance and shared by every caller, so the dialog held by the
     * instance is the one last shown through any of the show methods.
     */
    public static ErrorDialogsManager errorManager;
    //AlertDialog
    private AlertDialog alertDialog;
    private String tag = "ErrorDialogsManager";
    /**
     * Default Constructor
     * <p>
     * A Constructor to instantiate default values
     */
    private ErrorDialogsManager() {
    }
    /**
     * Function to get the shared instance of ErrorDialogsManager
     *
     * @return static instance of ErrorDialogsManager
     */
    public static ErrorDialogsManager getSharedInstance() {
        if (errorManager == null) {
            errorManager = new ErrorDialogsManager();
        }
        return errorManager;
    }

    /**
     * Function to Dismiss the AlertDialog
     */
    public void dismissDialog(AppCompatActivity activity) {
        // Only a dialog that is still showing is dismissed and dropped. One already closed by
        // other means stays referenced until a show method replaces it.
        if (alertDialog != null && alertDialog.isShowing()) {
            DialogUtil.dismissSafely(alertDialog);
            alertDialog = null;

        }
    }

    /**
     * Unlike the other show methods, this one dismisses and drops the held dialog without checking
     * whether it is showing. Its continue button only closes the dialog.
     */
    public void showCardDetailDateFormatErrorMessage(String errorMessage, final AppCompatActivity activity) {

        try {
            if (alertDialog != null) {
                DialogUtil.dismissSafely(alertDialog);
                alertDialog = null;
            }

            // Reached after the old dialog is already gone, so a null activity leaves no dialog
            // held at all.
            if (activity == null) {
                return;
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setTitle(activity.getString(R.string.alert_dialog_card_details_expdate_format_error_title))
                    .setMessage(errorMessage)
                    .setPositiveButton(activity.getString(R.string.continue_btn_txt), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing through dismissDialog rather than the DialogInterface also
                            // clears the stored reference, so the next show method has nothing
                            // stale to dismiss.
                            dismissDialog(activity);

                        }
                    });
            alertDialog = alertDialogBuilder.create();
            DialogUtil.showSafely(alertDialog);
        } catch (Exception e) {
            CommonLogger.b(tag, e.getMessage());
        }


    }
    /**
     * Card detail error whose continue button also finishes the activity, ending the screen behind
     * the dialog.
     */
    public void showCardDetailErrorMessage(String errorMessage, final AppCompatActivity activity) {

        try {
            dismissDialog(activity);

            if (activity == null) {
                return;
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setTitle(activity.getString(R.string.alert_dialog_card_details_error_title))
                    .setMessage(errorMessage)
                    .setPositiveButton(activity.getString(R.string.continue_btn_txt), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is closed and its reference cleared before finish is
                            // called on the activity.
                            dismissDialog(activity);
                            activity.finish();

                        }
                    });
            alertDialog = alertDialogBuilder.create();

            DialogUtil.showSafely(alertDialog);
        } catch (Exception e) {
            CommonLogger.b(tag, e.getMessage());
        }


    }
    /**
     * Takes a caller-supplied title instead of a string resource for the heading.
     */
    public void showDataVerificationErrorMessage(String title, String errorMessage, final AppCompatActivity activity) {


        // Checked before anything else, so with a null activity the previously held dialog is left
        // as it is, unlike in the other show methods.
        if (activity == null) {
            return;
        }
        try {
            dismissDialog(activity);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setTitle(title)
                    .setMessage(errorMessage)
                    .setPositiveButton(activity.getString(R.string.continue_btn_txt), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dismissDialog(activity);

                        }
                    });
            alertDialog = alertDialogBuilder.create();
            DialogUtil.showSafely(alertDialog);
        } catch (Exception e) {
            CommonLogger.b(tag, e.getMessage());
        }
    }

    /**
     * Uses the generic error title, and the button only closes the dialog.
     */
    public void showWebViewErrorMessage(String errorMessage, final AppCompatActivity activity) {

        try {
            dismissDialog(activity);
            if (activity == null) {
                return;
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setTitle(activity.getString(R.string.alert_dialog_error_title))
                    .setMessage(errorMessage)
                    .setPositiveButton(activity.getString(R.string.continue_btn_txt), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dismissDialog(activity);

                        }
                    });
            alertDialog = alertDialogBuilder.create();
            DialogUtil.showSafely(alertDialog);
        } catch (Exception e) {
            CommonLogger.b(tag, e.getMessage());
        }

    }
}
