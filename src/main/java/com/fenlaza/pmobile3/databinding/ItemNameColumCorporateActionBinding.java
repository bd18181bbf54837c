/*
 * Holds typed references to the sort icon and name text of the corporate-action column item, whose
 * root is a ConstraintLayout. inflate builds the layout and hands its root to bind, and bind can
 * also take a view that is already inflated. bind checks ivSort first, then tvName, and throws a
 * NullPointerException naming the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemNameColumCorporateActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final TextView tvName;

  private ItemNameColumCorporateActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSort, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameColumCorporateActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameColumCorporateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_name_colum_corporate_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameColumCorporateActionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // A break here skips the return, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException instead of the
      // missing-view error.
      return new ItemNameColumCorporateActionBinding((ConstraintLayout) rootView, ivSort, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
