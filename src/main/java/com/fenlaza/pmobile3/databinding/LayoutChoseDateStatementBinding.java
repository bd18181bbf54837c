/*
 * Binds a layout with two text views, tvFromStatement and tvToStatement, under a LinearLayout
 * root. inflate builds R.layout.layout_chose_date_statement and passes the root to bind. bind
 * resolves the two ids in that order and throws naming the first missing one.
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

public final class LayoutChoseDateStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFromStatement;

  @NonNull
  public final TextView tvToStatement;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private LayoutChoseDateStatementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFromStatement, @NonNull TextView tvToStatement) {
    this.rootView = rootView;
    this.tvFromStatement = tvFromStatement;
    this.tvToStatement = tvToStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoseDateStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoseDateStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is this layout's root. When attachToParent is
    // true, addView below does the attaching and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_chose_date_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoseDateStatementBinding bind(@NonNull View rootView) {
    int id;
    // If tvFromStatement is found but tvToStatement is not, id is R.id.tvToStatement when the
    // exception is built.
    missingId: {
      id = R.id.tvFromStatement;
      TextView tvFromStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStatement == null) {
        break missingId;
      }

      id = R.id.tvToStatement;
      TextView tvToStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvToStatement == null) {
        break missingId;
      }

      return new LayoutChoseDateStatementBinding((LinearLayout) rootView, tvFromStatement, tvToStatement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
