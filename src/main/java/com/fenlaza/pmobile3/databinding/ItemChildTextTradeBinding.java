/*
 * Binds item_child_text_trade, a layout made of a single CustomMaterialToggleButton. bind checks
 * the given view for null, casts it, and stores the same object both as the root and as
 * tvItemChildTradeTicket.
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
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;

public final class ItemChildTextTradeBinding implements ViewBinding {
  @NonNull
  private final CustomMaterialToggleButton rootView;

  /**
   * Refers to the same view as rootView, so changes made through either reference affect the one
   * button.
   */
  @NonNull
  public final CustomMaterialToggleButton tvItemChildTradeTicket;

  private ItemChildTextTradeBinding(@NonNull CustomMaterialToggleButton rootView, @NonNull CustomMaterialToggleButton tvItemChildTradeTicket) {
    this.rootView = rootView;
    this.tvItemChildTradeTicket = tvItemChildTradeTicket;
  }

  @Override
  @NonNull
  public CustomMaterialToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildTextTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildTextTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the button itself. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_child_text_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildTextTradeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both arguments are the one root view. The cast throws if the root is not a
    // CustomMaterialToggleButton.
    return new ItemChildTextTradeBinding((CustomMaterialToggleButton) rootView, (CustomMaterialToggleButton) rootView);
  }
}
