/*
 * Wraps icl_check_box, a LinearLayout root with one required child, layoutNote, typed as a
 * ViewGroup. inflate hands the root to bind, which throws if that child is missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewGroup layoutNote;

  private IclCheckBoxBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup layoutNote) {
    this.rootView = rootView;
    this.layoutNote = layoutNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView attaches afterwards, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.icl_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutNote;
      // The view with this id may be any ViewGroup subclass, but a plain View throws
      // ClassCastException here.
      ViewGroup layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new IclCheckBoxBinding((LinearLayout) rootView, layoutNote);
    }
    // Only a missing layoutNote leads here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
