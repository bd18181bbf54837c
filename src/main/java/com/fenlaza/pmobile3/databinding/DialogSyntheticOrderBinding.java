/*
 * Binds the dialog_synthetic_order layout to eleven typed view references under a ConstraintLayout
 * root. inflate builds the tree and hands the root to bind, which looks up each child in a fixed
 * order and stops at the first one that is absent. Only when every lookup succeeds does the
 * private constructor run, so a binding never holds a partly filled set of fields. Callers use
 * getRoot() as the dialog's content view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogSyntheticOrderBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout's top element must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnIAgree;

  @NonNull
  public final LinearLayout disclaimerDialog;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgNotTrigger;

  @NonNull
  public final ImageView imgTrigger;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvMessageAlert;

  @NonNull
  public final TextView tvNotTrigger;

  @NonNull
  public final TextView tvTitleAlert;

  @NonNull
  public final TextView tvTrigger;

  private DialogSyntheticOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnIAgree, @NonNull LinearLayout disclaimerDialog,
      @NonNull View horizontalLine, @NonNull ImageView imgInfo, @NonNull ImageView imgNotTrigger,
      @NonNull ImageView imgTrigger, @NonNull ScrollView scrollContent,
      @NonNull TextView tvMessageAlert, @NonNull TextView tvNotTrigger,
      @NonNull TextView tvTitleAlert, @NonNull TextView tvTrigger) {
    this.rootView = rootView;
    this.btnIAgree = btnIAgree;
    this.disclaimerDialog = disclaimerDialog;
    this.horizontalLine = horizontalLine;
    this.imgInfo = imgInfo;
    this.imgNotTrigger = imgNotTrigger;
    this.imgTrigger = imgTrigger;
    this.scrollContent = scrollContent;
    this.tvMessageAlert = tvMessageAlert;
    this.tvNotTrigger = tvNotTrigger;
    this.tvTitleAlert = tvTitleAlert;
    this.tvTrigger = tvTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyntheticOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyntheticOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the inflated root rather than the
    // parent, and the parent only supplies layout params. Attaching afterwards with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_synthetic_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyntheticOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The lookups run in the order of the fields. If, for example, btnIAgree and disclaimerDialog
    // are found but horizontalLine is not, the block ends with id set to R.id.horizontalLine and
    // the later views are never searched.
    missingId: {
      id = R.id.btnIAgree;
      TextView btnIAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnIAgree == null) {
        break missingId;
      }

      id = R.id.disclaimerDialog;
      // findChildViewById is generic, and its result type comes from the variable it is assigned
      // to. A view with this id that is not a LinearLayout therefore fails with ClassCastException
      // at this assignment, not with the missing-view error.
      LinearLayout disclaimerDialog = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerDialog == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgNotTrigger;
      ImageView imgNotTrigger = ViewBindings.findChildViewById(rootView, id);
      if (imgNotTrigger == null) {
        break missingId;
      }

      id = R.id.imgTrigger;
      ImageView imgTrigger = ViewBindings.findChildViewById(rootView, id);
      if (imgTrigger == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvMessageAlert;
      TextView tvMessageAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlert == null) {
        break missingId;
      }

      id = R.id.tvNotTrigger;
      TextView tvNotTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTrigger == null) {
        break missingId;
      }

      id = R.id.tvTitleAlert;
      TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      id = R.id.tvTrigger;
      TextView tvTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvTrigger == null) {
        break missingId;
      }

      // Arguments are positional. Several share a type (five TextViews, three ImageViews), so
      // swapping two of them would still compile but would bind the wrong view to a field.
      return new DialogSyntheticOrderBinding((ConstraintLayout) rootView, btnIAgree,
          disclaimerDialog, horizontalLine, imgInfo, imgNotTrigger, imgTrigger, scrollContent,
          tvMessageAlert, tvNotTrigger, tvTitleAlert, tvTrigger);
    }
    // Runs only after a break. The numeric id is resolved to its resource name so the message
    // identifies the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
