/*
 * View-binding holder for the dialog_alert_option layout, whose LinearLayout root must contain a
 * RecyclerView with id rvAlertOption. inflate loads the layout detached and calls bind, and bind
 * either returns the holder or throws a NullPointerException naming the missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogAlertOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlertOption;

  private DialogAlertOptionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAlertOption) {
    this.rootView = rootView;
    this.rvAlertOption = rvAlertOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, so bind searches the
    // right tree; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_alert_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertOptionBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labeled block only exits early when rvAlertOption is
    // missing.
    missingId: {
      id = R.id.rvAlertOption;
      RecyclerView rvAlertOption = ViewBindings.findChildViewById(rootView, id);
      if (rvAlertOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAlertOptionBinding((LinearLayout) rootView, rvAlertOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
