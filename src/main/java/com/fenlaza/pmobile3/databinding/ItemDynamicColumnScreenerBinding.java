/*
 * Wraps only the root ViewGroup of item_dynamic_column_screener and keeps no child references.
 * bind therefore does no id lookups: it just rejects a null root and casts it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemDynamicColumnScreenerBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  private ItemDynamicColumnScreenerBinding(@NonNull ViewGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicColumnScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicColumnScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root view.
    View root = inflater.inflate(R.layout.item_dynamic_column_screener, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicColumnScreenerBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since there are no child ids whose lookup could
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root View that is not a ViewGroup fails this cast with ClassCastException.
    return new ItemDynamicColumnScreenerBinding((ViewGroup) rootView);
  }
}
