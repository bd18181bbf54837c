/*
 * Wraps icl_account_detail_first_row, a LinearLayout root holding title and value LinearLayouts,
 * as typed fields. Both inflate overloads inflate the layout and hand the root to bind, which must
 * find both children or it throws. The private constructor is reached only from bind.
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

public final class IclAccountDetailFirstRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccountDetailTitle;

  @NonNull
  public final LinearLayout llAccountDetailValue;

  private IclAccountDetailFirstRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAccountDetailTitle, @NonNull LinearLayout llAccountDetailValue) {
    this.rootView = rootView;
    this.llAccountDetailTitle = llAccountDetailTitle;
    this.llAccountDetailValue = llAccountDetailValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclAccountDetailFirstRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclAccountDetailFirstRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params for the root;
    // the optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.icl_account_detail_first_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclAccountDetailFirstRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title first and then value, so a missing title stops the search before value is
    // tried.
    missingId: {
      id = R.id.llAccountDetailTitle;
      LinearLayout llAccountDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDetailTitle == null) {
        break missingId;
      }

      id = R.id.llAccountDetailValue;
      LinearLayout llAccountDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDetailValue == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout for this cast to succeed.
      return new IclAccountDetailFirstRowBinding((LinearLayout) rootView, llAccountDetailTitle, llAccountDetailValue);
    }
    // The thrown message uses the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
