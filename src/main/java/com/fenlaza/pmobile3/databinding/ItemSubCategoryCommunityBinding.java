/*
 * Holds typed references to the sub-category text and badge view of the
 * item_sub_category_community layout under a RelativeLayout root. Both inflate overloads end in
 * bind, which looks up the two children by ID. It returns the holder only when both are found and
 * otherwise throws, naming the missing ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemSubCategoryCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvSubCategory;

  @NonNull
  public final View viewBadge;

  private ItemSubCategoryCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvSubCategory, @NonNull View viewBadge) {
    this.rootView = rootView;
    this.tvSubCategory = tvSubCategory;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategoryCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategoryCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps this item's root; the parent, if given, only
    // supplies layout params at this step.
    View root = inflater.inflate(R.layout.item_sub_category_community, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryCommunityBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id out to the error path, identifying the view that was not
    // found.
    missingId: {
      id = R.id.tvSubCategory;
      AppCompatTextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      // Typed as a plain View, so any view class carrying this ID is accepted.
      View viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemSubCategoryCommunityBinding((RelativeLayout) rootView, tvSubCategory, viewBadge);
    }
    // If tvSubCategory is missing, the message names it and viewBadge is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
