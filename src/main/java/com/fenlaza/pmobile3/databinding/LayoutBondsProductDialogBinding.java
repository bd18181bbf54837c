/*
 * Binds the ConstraintLayout root of layout_bonds_product_dialog to a CardView and three text
 * views. bind checks the four ids in declaration order and builds the instance only when all are
 * present; the inflate overloads inflate the layout and then delegate to bind. Since each field is
 * final and non-null, callers can use them without null checks.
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

public final class LayoutBondsProductDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CardView, so the view with id cardCounterProduct must be a CardView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cardCounterProduct;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvSymbol;

  private LayoutBondsProductDialogBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static LayoutBondsProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBondsProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root returned by the inflater is the ConstraintLayout
    // itself, whatever parent is passed.
    View root = inflater.inflate(R.layout.layout_bonds_product_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBondsProductDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the fields. If both tvStockName and tvSymbol are absent, only
      // tvStockName is reported, because the block exits at the first failure.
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

      // The root is cast to ConstraintLayout here, so bind must receive the layout's root view,
      // not one of its children.
      return new LayoutBondsProductDialogBinding((ConstraintLayout) rootView, cardCounterProduct,
          tvProductIcon, tvStockName, tvSymbol);
    }
    // Converts the failing id into its resource name before throwing, so the error names the view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
