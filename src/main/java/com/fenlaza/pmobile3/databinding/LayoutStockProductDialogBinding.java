/*
 * Binds the stock product dialog layout to typed fields for a CardView and three text views (icon,
 * stock name and symbol) under a ConstraintLayout root. inflate creates the tree from the layout
 * resource and passes its root to bind. bind checks the four children in order and fails on the
 * first one it cannot find. On success it returns a binding holding the root and all four views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutStockProductDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCounterProduct;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private; bind creates the object only after each of the four lookups has returned a view.
   */
  private LayoutStockProductDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCounterProduct, @NonNull TextView tvProductIcon,
      @NonNull TextView tvStockName, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.cardCounterProduct = cardCounterProduct;
    this.tvProductIcon = tvProductIcon;
    this.tvStockName = tvStockName;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static LayoutStockProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false keeps the root detached until the addView call
    // below.
    View root = inflater.inflate(R.layout.layout_stock_product_dialog, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockProductDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If cardCounterProduct and tvSymbol are both absent, only the card is reported, because id
    // still holds R.id.cardCounterProduct when the block breaks.
    missingId: {
      id = R.id.cardCounterProduct;
      CardView cardCounterProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterProduct == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws a
      // ClassCastException here.
      return new LayoutStockProductDialogBinding((ConstraintLayout) rootView, cardCounterProduct,
          tvProductIcon, tvStockName, tvSymbol);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
