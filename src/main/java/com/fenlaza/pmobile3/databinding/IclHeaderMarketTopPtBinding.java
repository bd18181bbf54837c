/*
 * Binds the icl_header_market_top_pt layout, which IclHeaderMarketTopBinding also binds as its
 * iclTitleColumn include. Unlike the other bindings here, the root is held and returned only as a
 * ViewGroup, so the layout's top element may be any ViewGroup subclass. bind resolves
 * llContentHeader, tvChangeSort, tvNameSort and tvPriceSort in that order. It either returns a
 * fully filled binding or throws naming the first missing ID.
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

public final class IclHeaderMarketTopPtBinding implements ViewBinding {
  /**
   * The type is ViewGroup rather than LinearLayout, so getRoot gives callers only ViewGroup
   * methods without a cast.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final LinearLayout llContentHeader;

  @NonNull
  public final TextView tvChangeSort;

  @NonNull
  public final TextView tvNameSort;

  @NonNull
  public final TextView tvPriceSort;

  private IclHeaderMarketTopPtBinding(@NonNull ViewGroup rootView, @NonNull LinearLayout llContentHeader, @NonNull TextView tvChangeSort, @NonNull TextView tvNameSort, @NonNull TextView tvPriceSort) {
    this.rootView = rootView;
    this.llContentHeader = llContentHeader;
    this.tvChangeSort = tvChangeSort;
    this.tvNameSort = tvNameSort;
    this.tvPriceSort = tvPriceSort;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IclHeaderMarketTopPtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclHeaderMarketTopPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false keeps the parent's layout params. The view
    // is added afterwards through addView only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.icl_header_market_top_pt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclHeaderMarketTopPtBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump to one shared error path. id still holds the failing
    // ID there; for example, a missing tvPriceSort yields a message ending in id/tvPriceSort.
    missingId: {
      id = R.id.llContentHeader;
      LinearLayout llContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (llContentHeader == null) {
        break missingId;
      }

      id = R.id.tvChangeSort;
      TextView tvChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSort == null) {
        break missingId;
      }

      id = R.id.tvNameSort;
      TextView tvNameSort = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSort == null) {
        break missingId;
      }

      id = R.id.tvPriceSort;
      TextView tvPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSort == null) {
        break missingId;
      }

      // The cast is to ViewGroup, so only a root that is not a ViewGroup at all fails here, with
      // ClassCastException after every child was found.
      return new IclHeaderMarketTopPtBinding((ViewGroup) rootView, llContentHeader, tvChangeSort, tvNameSort, tvPriceSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
