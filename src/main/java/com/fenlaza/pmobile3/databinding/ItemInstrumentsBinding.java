/*
 * Binds the item_instruments layout: a ConstraintLayout root with a CompoundButton checkBox and a
 * TextView header. inflate builds the tree and calls bind, which needs both children and throws on
 * the first missing one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemInstrumentsBinding implements ViewBinding {
  /**
   * Unlike the other item bindings here, the root is a ConstraintLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompoundButton checkBox;

  @NonNull
  public final TextView tvHeader;

  private ItemInstrumentsBinding(@NonNull ConstraintLayout rootView, @NonNull CompoundButton checkBox, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstrumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstrumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately, and when attachToParent is
    // true parent must be non-null.
    View root = inflater.inflate(R.layout.item_instruments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstrumentsBinding bind(@NonNull View rootView) {
    // checkBox is looked up before tvHeader, so when both are missing the message names checkBox.
    int id;
    missingId: {
      id = R.id.checkBox;
      CompoundButton checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a LinearLayout root would throw a
      // ClassCastException here.
      return new ItemInstrumentsBinding((ConstraintLayout) rootView, checkBox, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
