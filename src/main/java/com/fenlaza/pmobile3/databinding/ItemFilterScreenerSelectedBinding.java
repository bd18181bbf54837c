/*
 * Wraps item_filter_screener_selected, a ConstraintLayout holding a delete icon and a content
 * text, as a typed holder. inflate creates the tree and calls bind. bind requires both children
 * and otherwise throws with the missing view's resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemFilterScreenerSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvDelete;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemFilterScreenerSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvDelete, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.imvDelete = imvDelete;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterScreenerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied and nothing is
    // attached. The caller must add the view and give it params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterScreenerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_screener_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterScreenerSelectedBinding bind(@NonNull View rootView) {
    // id keeps the last searched id, so the throw after the block reports the first of imvDelete
    // or tvContent that was not found. imvDelete is checked first, so when both are missing only
    // imvDelete is named.
    int id;
    missingId: {
      id = R.id.imvDelete;
      AppCompatImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemFilterScreenerSelectedBinding((ConstraintLayout) rootView, imvDelete,
          tvContent);
    }
    // getResourceName turns the numeric id into its readable resource name. This point is reached
    // only through a break, since a successful lookup returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
