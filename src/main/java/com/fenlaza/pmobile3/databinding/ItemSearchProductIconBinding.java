/*
 * Wraps the item_search_product_icon layout, whose root is itself a TextView, so no child lookup
 * is needed and both fields refer to that one view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlaza.pmobile3.R;

public final class ItemSearchProductIconBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvProductIconSearch;

  private ItemSearchProductIconBinding(@NonNull TextView rootView,
      @NonNull TextView tvProductIconSearch) {
    this.rootView = rootView;
    this.tvProductIconSearch = tvProductIconSearch;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchProductIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchProductIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; the inflater only uses parent for layout params.
    View root = inflater.inflate(R.layout.item_search_product_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProductIconBinding bind(@NonNull View rootView) {
    // With no ViewBindings lookup that could fail, this explicit check is the only guard against a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; tvProductIconSearch and
    // getRoot then return the same instance.
    TextView tvProductIconSearch = (TextView) rootView;

    return new ItemSearchProductIconBinding((TextView) rootView, tvProductIconSearch);
  }
}
