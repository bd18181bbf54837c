/*
 * Binds the nine views of the dialog_alert layout, which sit under a FrameLayout root, to final
 * fields. inflate produces the root and passes it to bind. bind finds each view by id beneath that
 * root and only then calls the private constructor, so every field of a returned binding is
 * non-null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogAlertBinding implements ViewBinding {
    /**
     * The private root. bind casts the passed view to FrameLayout only after all nine lookups, so
     * a root of a different class fails only once every id has been found.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCancelDialog;

    @NonNull
    public final TextView btnOkDialog;

    /**
     * Unlike the container in DialogAddToGroupBinding, this ConstraintLayout is a child found by
     * id, not the root itself.
     */
    @NonNull
    public final ConstraintLayout containerDialogAlert;

    /**
     * horizontalLine and viewLine are plain View fields, so any view class in the layout satisfies
     * them.
     */
    @NonNull
    public final View horizontalLine;

    @NonNull
    public final TextView tvConditionAlert;

    @NonNull
    public final TextView tvDisclaimerAlert;

    @NonNull
    public final TextView tvMessageAlert;

    @NonNull
    public final TextView tvTitleAlert;

    @NonNull
    public final View viewLine;

    private DialogAlertBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancelDialog,
            @NonNull TextView btnOkDialog, @NonNull ConstraintLayout containerDialogAlert,
            @NonNull View horizontalLine, @NonNull TextView tvConditionAlert,
            @NonNull TextView tvDisclaimerAlert, @NonNull TextView tvMessageAlert,
            @NonNull TextView tvTitleAlert, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnCancelDialog = btnCancelDialog;
        this.btnOkDialog = btnOkDialog;
        this.containerDialogAlert = containerDialogAlert;
        this.horizontalLine = horizontalLine;
        this.tvConditionAlert = tvConditionAlert;
        this.tvDisclaimerAlert = tvDisclaimerAlert;
        this.tvMessageAlert = tvMessageAlert;
        this.tvTitleAlert = tvTitleAlert;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root has no parent-derived layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is fixed to false so that inflate returns the layout root, which bind needs.
        // Attaching, if requested, happens next and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Each id is assigned before its search, so a break leaves id pointing at the view
            // that was not found.
            id = R.id.btnCancelDialog;
            TextView btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDialog == null) {
                break missingId;
            }

            id = R.id.btnOkDialog;
            TextView btnOkDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnOkDialog == null) {
                break missingId;
            }

            id = R.id.containerDialogAlert;
            ConstraintLayout containerDialogAlert = ViewBindings.findChildViewById(rootView, id);
            if (containerDialogAlert == null) {
                break missingId;
            }

            id = R.id.horizontalLine;
            View horizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.tvConditionAlert;
            TextView tvConditionAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionAlert == null) {
                break missingId;
            }

            id = R.id.tvDisclaimerAlert;
            TextView tvDisclaimerAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimerAlert == null) {
                break missingId;
            }

            id = R.id.tvMessageAlert;
            TextView tvMessageAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageAlert == null) {
                break missingId;
            }

            id = R.id.tvTitleAlert;
            TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAlert == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all nine lookups have returned non-null views.
            return new DialogAlertBinding((FrameLayout) rootView, btnCancelDialog, btnOkDialog,
                    containerDialogAlert, horizontalLine, tvConditionAlert, tvDisclaimerAlert, tvMessageAlert,
                    tvTitleAlert, viewLine);
        }
        // getResourceName gives the package:type/entry form, which is appended to the message. For
        // example, a missing tvTitleAlert yields a name ending in id/tvTitleAlert.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
