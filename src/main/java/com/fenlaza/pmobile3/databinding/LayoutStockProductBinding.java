/*
 * Binds the stock product layout to typed fields for six child views: a card, an indicator image,
 * an icon container, and text views for the icon, the stock name and the symbol. inflate builds
 * the tree from the layout resource and delegates to bind. bind resolves the views in field order,
 * and either returns a binding with all of them or throws a NullPointerException naming the first
 * absent id. The root must be a ConstraintLayout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutStockProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProductIcon;

  /**
   * Declared as AppCompatImageView, so the view with this id must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivFractionalShareIndicator;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvSymbol;

  /**
   * A LinearLayout found by id, separate from the CardView; bind requires both to be present.
   */
  @NonNull
  public final LinearLayout viewProductIcon;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private LayoutStockProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProductIcon, @NonNull AppCompatImageView ivFractionalShareIndicator,
      @NonNull TextView tvProductIcon, @NonNull TextView tvStockName, @NonNull TextView tvSymbol,
      @NonNull LinearLayout viewProductIcon) {
    this.rootView = rootView;
    this.cvProductIcon = cvProductIcon;
    this.ivFractionalShareIndicator = ivFractionalShareIndicator;
    this.tvProductIcon = tvProductIcon;
    this.tvStockName = tvStockName;
    this.tvSymbol = tvSymbol;
    this.viewProductIcon = viewProductIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root; the field views are all below it in the tree.
    return rootView;
  }

  @NonNull
  public static LayoutStockProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without attaching
    // it; the addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.layout_stock_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores id before searching, so a break carries the absent view's id; for example,
    // a missing tvStockName reports R.id.tvStockName, and tvSymbol and viewProductIcon are not
    // checked.
    missingId: {
      id = R.id.cvProductIcon;
      CardView cvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvProductIcon == null) {
        break missingId;
      }

      id = R.id.ivFractionalShareIndicator;
      AppCompatImageView ivFractionalShareIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFractionalShareIndicator == null) {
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

      id = R.id.viewProductIcon;
      LinearLayout viewProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewProductIcon == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so passing any other root type throws a
      // ClassCastException even after all the lookups succeed.
      return new LayoutStockProductBinding((ConstraintLayout) rootView, cvProductIcon,
          ivFractionalShareIndicator, tvProductIcon, tvStockName, tvSymbol, viewProductIcon);
    }
    // Reached only through a break; the resource name puts the failing view's id into the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
