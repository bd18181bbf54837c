/*
 * Binds the item_up_coming_header_corporate_action layout, whose ConstraintLayout root holds an
 * AppCompatImageView and a TextView, both required. inflate builds the tree, and bind finds the
 * two children by id, throwing a NullPointerException with the resource name of the first one
 * missing.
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

public final class ItemUpComingHeaderCorporateActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final TextView tvHeader;

  private ItemUpComingHeaderCorporateActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivExpand, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpComingHeaderCorporateActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it; otherwise the
   * root is returned unattached.
   */
  @NonNull
  public static ItemUpComingHeaderCorporateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_up_coming_header_corporate_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivExpand is checked before tvHeader, so if both are missing the message names ivExpand;
   * rootView must be a ConstraintLayout for the cast in the return.
   */
  @NonNull
  public static ItemUpComingHeaderCorporateActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivExpand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ItemUpComingHeaderCorporateActionBinding((ConstraintLayout) rootView, ivExpand,
          tvHeader);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
