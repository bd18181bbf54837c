/*
 * Binds the item_position_and_order_global_search layout, a LinearLayout root, to a counter
 * container and a product TextView. inflate produces the tree and passes its root to bind. bind
 * fails fast, naming the first child it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemPositionAndOrderGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ViewGroup, so any container type under this id satisfies the lookup, and callers
   * can add or remove child views.
   */
  @NonNull
  public final ViewGroup llPositionCounter;

  @NonNull
  public final TextView tvPositionProduct;

  private ItemPositionAndOrderGlobalSearchBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup llPositionCounter, @NonNull TextView tvPositionProduct) {
    this.rootView = rootView;
    this.llPositionCounter = llPositionCounter;
    this.tvPositionProduct = tvPositionProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionAndOrderGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositionAndOrderGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the item root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_position_and_order_global_search, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionAndOrderGlobalSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If llPositionCounter is absent, the break leaves id at R.id.llPositionCounter and
      // tvPositionProduct is skipped.
      id = R.id.llPositionCounter;
      ViewGroup llPositionCounter = ViewBindings.findChildViewById(rootView, id);
      if (llPositionCounter == null) {
        break missingId;
      }

      id = R.id.tvPositionProduct;
      TextView tvPositionProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionProduct == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemPositionAndOrderGlobalSearchBinding((LinearLayout) rootView, llPositionCounter, tvPositionProduct);
    }
    // Builds the exception message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
