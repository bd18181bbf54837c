/*
 * Binds the dialog layout, whose root is a LinearLayout, and exposes its one required child: the
 * TextView with id btnOkDialog. Both inflate overloads end in bind. bind looks the child up once
 * and throws if it is absent, so code holding an instance can use btnOkDialog without a null
 * check.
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

public final class LayoutDialogSelectPerferredCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOkDialog;

  private LayoutDialogSelectPerferredCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOkDialog) {
    this.rootView = rootView;
    this.btnOkDialog = btnOkDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSelectPerferredCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSelectPerferredCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view by hand. With true, inflate would
    // return the parent instead of the layout root, and bind needs the layout root. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_dialog_select_perferred_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSelectPerferredCounterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives any failed lookup a single exit to the shared error path below.
    missingId: {
      id = R.id.btnOkDialog;
      TextView btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutDialogSelectPerferredCounterBinding((LinearLayout) rootView, btnOkDialog);
    }
    // Turns the int id into its resource name, so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
