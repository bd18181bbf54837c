/*
 * Holds typed references to the card and the two text views of the item_product_portfolio layout,
 * whose root must be a LinearLayout. The inflate overloads build the view tree and pass it to
 * bind. bind checks cvProduct, tvPercent and tvProduct in that order and constructs the binding
 * only if all three exist. Nothing is cached, and each call to inflate or bind returns a new
 * binding object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemProductPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProduct;

  private ItemProductPortfolioBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProduct, @NonNull TextView tvPercent, @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.cvProduct = cvProduct;
    this.tvPercent = tvPercent;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the inflater applies no layout
    // params to it from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPortfolioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      return new ItemProductPortfolioBinding((LinearLayout) rootView, cvProduct, tvPercent, tvProduct);
    }
    // Reached only through a break. getResourceName turns the missing id into its full resource
    // name for the message, and the method throws instead of returning a binding with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
