/*
 * Wraps the item_screener_filter_info layout, a LinearLayout root with two text views, in typed
 * fields. inflate builds the tree and hands it to bind. bind first finds
 * tvScreenerFilterInfoDetailNumber, then tvScreenerFilterInfoName, and returns the binding only if
 * both exist. Otherwise it throws a NullPointerException with the missing id's resource name.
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

public final class ItemScreenerFilterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScreenerFilterInfoDetailNumber;

  @NonNull
  public final TextView tvScreenerFilterInfoName;

  private ItemScreenerFilterInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScreenerFilterInfoDetailNumber, @NonNull TextView tvScreenerFilterInfoName) {
    this.rootView = rootView;
    this.tvScreenerFilterInfoDetailNumber = tvScreenerFilterInfoDetailNumber;
    this.tvScreenerFilterInfoName = tvScreenerFilterInfoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenerFilterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenerFilterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater compute layout params. The
    // real attachment follows through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_screener_filter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenerFilterInfoBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress. For example, a layout lacking
    // tvScreenerFilterInfoName leaves id as R.id.tvScreenerFilterInfoName when the block is left.
    int id;
    missingId: {
      id = R.id.tvScreenerFilterInfoDetailNumber;
      TextView tvScreenerFilterInfoDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenerFilterInfoDetailNumber == null) {
        break missingId;
      }

      id = R.id.tvScreenerFilterInfoName;
      TextView tvScreenerFilterInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenerFilterInfoName == null) {
        break missingId;
      }

      // Both child views were found. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemScreenerFilterInfoBinding((LinearLayout) rootView, tvScreenerFilterInfoDetailNumber, tvScreenerFilterInfoName);
    }
    // The resource name makes the exception message point at the exact view id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
