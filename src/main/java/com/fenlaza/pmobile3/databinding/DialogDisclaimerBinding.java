/*
 * Wraps the view tree of the dialog_disclaimer layout and exposes its LinearLayout root plus four
 * TextViews as final fields. Both inflate overloads build the tree and pass it to bind, which
 * looks up each child id in turn and only then calls the private constructor, so a returned
 * instance always has every field set. The fields are assigned once, so a binding stays tied to
 * the tree it was built from.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelDialog;

  @NonNull
  public final TextView btnOkDialog;

  @NonNull
  public final TextView tvMessageAlert;

  @NonNull
  public final TextView tvTitleAlert;

  private DialogDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelDialog, @NonNull TextView btnOkDialog, @NonNull TextView tvMessageAlert, @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnOkDialog = btnOkDialog;
    this.tvMessageAlert = tvMessageAlert;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout parameters and never attaches; the next step
    // does the attaching, and it throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisclaimerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup returns null and the block is left, id still names
    // the view that failed: with btnOkDialog absent, the message cites btnOkDialog and the two
    // later ids are never searched.
    int id;
    missingId: {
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

      return new DialogDisclaimerBinding((LinearLayout) rootView, btnCancelDialog, btnOkDialog, tvMessageAlert, tvTitleAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
