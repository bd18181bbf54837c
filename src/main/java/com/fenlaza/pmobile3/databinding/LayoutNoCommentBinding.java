/*
 * Wraps the no-comment layout, whose root LinearLayout is the only view it exposes. bind does no
 * child lookups, so it succeeds for any LinearLayout root.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlaza.pmobile3.R;

public final class LayoutNoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoComment;

  private LayoutNoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoComment) {
    this.rootView = rootView;
    this.llNoComment = llNoComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCommentBinding bind(@NonNull View rootView) {
    // This bind checks only its argument, not any child views; a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llNoComment is the root itself, so it and getRoot return one object. A root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout llNoComment = (LinearLayout) rootView;

    return new LayoutNoCommentBinding((LinearLayout) rootView, llNoComment);
  }
}
