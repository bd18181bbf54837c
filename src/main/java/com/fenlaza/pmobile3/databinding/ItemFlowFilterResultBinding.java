/*
 * Wraps item_flow_filter_result, a delete icon and a content text on a ConstraintLayout root, as a
 * typed holder. Its fields and lookup order match ItemFilterScreenerSelectedBinding, but it
 * inflates its own layout resource. inflate builds the tree and bind fills the holder, or throws
 * naming the first missing child.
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

public final class ItemFlowFilterResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvDelete;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemFlowFilterResultBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFlowFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowFilterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true flag then calls addView on parent, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_flow_filter_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowFilterResultBinding bind(@NonNull View rootView) {
    int id;
    // Example: if imvDelete is found but tvContent is not, id holds R.id.tvContent at the break,
    // and the message names tvContent.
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

      // The cast assumes a ConstraintLayout root. Another root type raises ClassCastException here
      // after both lookups succeed.
      return new ItemFlowFilterResultBinding((ConstraintLayout) rootView, imvDelete, tvContent);
    }
    // Only a break reaches this point. getResourceName converts the stored id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
