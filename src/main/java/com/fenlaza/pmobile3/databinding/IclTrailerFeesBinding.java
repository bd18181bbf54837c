/*
 * Wraps a LinearLayout-rooted layout whose single required child is a ViewGroup, giving callers a
 * typed handle on that container. inflate creates the views and calls bind, which throws a
 * NullPointerException naming llTrailerFee if that view is absent.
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

public final class IclTrailerFeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ViewGroup rather than a concrete layout class, so any ViewGroup subclass with this id
   * passes. A view that is not a ViewGroup fails with ClassCastException in bind.
   */
  @NonNull
  public final ViewGroup llTrailerFee;

  private IclTrailerFeesBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup llTrailerFee) {
    this.rootView = rootView;
    this.llTrailerFee = llTrailerFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclTrailerFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclTrailerFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_trailer_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclTrailerFeesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTrailerFee;
      ViewGroup llTrailerFee = ViewBindings.findChildViewById(rootView, id);
      if (llTrailerFee == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IclTrailerFeesBinding((LinearLayout) rootView, llTrailerFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
