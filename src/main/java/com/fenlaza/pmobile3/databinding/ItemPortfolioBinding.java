/*
 * Binds the item_portfolio layout, a LinearLayout root, to a column container and four TextViews.
 * inflate builds the tree and passes its root to bind. bind resolves each child by id in field
 * order and throws on the first one that is missing. The container is exposed as a LinearLayout,
 * so callers can fill it with extra column views at run time.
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

public final class ItemPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so children added to it are laid out in a single row or column.
   */
  @NonNull
  public final LinearLayout containerColumnsPort;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvProductCounter;

  @NonNull
  public final TextView tvProductName;

  private ItemPortfolioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerColumnsPort, @NonNull TextView tvChange, @NonNull TextView tvLastPrice, @NonNull TextView tvProductCounter, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.containerColumnsPort = containerColumnsPort;
    this.tvChange = tvChange;
    this.tvLastPrice = tvLastPrice;
    this.tvProductCounter = tvProductCounter;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_portfolio, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortfolioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, a missing tvLastPrice leaves id at
    // R.id.tvLastPrice, and tvProductCounter and tvProductName are never searched.
    missingId: {
      id = R.id.containerColumnsPort;
      LinearLayout containerColumnsPort = ViewBindings.findChildViewById(rootView, id);
      if (containerColumnsPort == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvProductCounter;
      TextView tvProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCounter == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast requires the layout's top view to
      // be a LinearLayout.
      return new ItemPortfolioBinding((LinearLayout) rootView, containerColumnsPort, tvChange, tvLastPrice, tvProductCounter, tvProductName);
    }
    // Reports the missing child by resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
