/*
 * Binds the small auto-fill layout and exposes an EditText and an inner LinearLayout found by id.
 * It follows the same path of inflating, optionally attaching and looking up views. bind throws a
 * NullPointerException that names the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutAutoFillTextSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAutoFillCode;

  /**
   * Found only among the root's descendants, so it must be a child view carrying this id, separate
   * from rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private LayoutAutoFillTextSmallBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAutoFillCode, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.edtAutoFillCode = edtAutoFillCode;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoFillTextSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoFillTextSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_auto_fill_text_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoFillTextSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtAutoFillCode;
      EditText edtAutoFillCode = ViewBindings.findChildViewById(rootView, id);
      if (edtAutoFillCode == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // If the root itself carried this id, the search would skip it and bind would throw.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new LayoutAutoFillTextSmallBinding((LinearLayout) rootView, edtAutoFillCode, rootLayout);
    }
    // id still holds the last id tried, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
