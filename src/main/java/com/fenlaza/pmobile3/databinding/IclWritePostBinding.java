/*
 * Wraps a LinearLayout-rooted layout whose single required child is a FrameLayout. inflate creates
 * the views and calls bind. bind returns a holder once flWritePostGroup is found, and otherwise
 * throws a NullPointerException naming that id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclWritePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or a subclass of it. Any
   * other type fails with ClassCastException inside bind.
   */
  @NonNull
  public final FrameLayout flWritePostGroup;

  private IclWritePostBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWritePostGroup) {
    this.rootView = rootView;
    this.flWritePostGroup = flWritePostGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclWritePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclWritePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets this layout's root and not the parent. addView below
    // performs the attachment when attachToParent is true.
    View root = inflater.inflate(R.layout.icl_write_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclWritePostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flWritePostGroup;
      FrameLayout flWritePostGroup = ViewBindings.findChildViewById(rootView, id);
      if (flWritePostGroup == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new IclWritePostBinding((LinearLayout) rootView, flWritePostGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
