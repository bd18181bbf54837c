/*
 * Gives typed access to the five child views of layout_fund_product and to its ConstraintLayout
 * root. The inflate overloads inflate the layout and hand its root to bind. bind finds each child
 * by ID and returns the binding only when every lookup succeeds. A missing child aborts binding
 * with a NullPointerException that names its ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutFundProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Typed only as View, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View viewClick;

  private LayoutFundProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSearch, @NonNull TextView tvProductIcon,
      @NonNull TextView tvStockName, @NonNull TextView tvSymbol, @NonNull View viewClick) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.tvProductIcon = tvProductIcon;
    this.tvStockName = tvStockName;
    this.tvSymbol = tvSymbol;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the layout root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.layout_fund_product, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundProductBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the failing ID, skipping every later lookup.
    missingId: {
      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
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

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutFundProductBinding((ConstraintLayout) rootView, imgSearch, tvProductIcon,
          tvStockName, tvSymbol, viewClick);
    }
    // For example, if tvSymbol is missing, imgSearch, tvProductIcon and tvStockName were found, id
    // equals R.id.tvSymbol, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
