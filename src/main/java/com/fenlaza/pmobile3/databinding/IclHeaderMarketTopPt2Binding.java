/*
 * Binds the icl_header_market_top_pt2 layout: a LinearLayout root and the TextViews tvIndNav,
 * tvNameSort and tvOneDayAndReturn. inflate creates the tree and delegates to bind. bind finds the
 * children in that order and builds the instance through the private constructor only when all
 * three exist. The first missing ID ends the search and is reported by resource name.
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

public final class IclHeaderMarketTopPt2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndNav;

  @NonNull
  public final TextView tvNameSort;

  @NonNull
  public final TextView tvOneDayAndReturn;

  private IclHeaderMarketTopPt2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvIndNav, @NonNull TextView tvNameSort, @NonNull TextView tvOneDayAndReturn) {
    this.rootView = rootView;
    this.tvIndNav = tvIndNav;
    this.tvNameSort = tvNameSort;
    this.tvOneDayAndReturn = tvOneDayAndReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclHeaderMarketTopPt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclHeaderMarketTopPt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is a separate addView
    // step, taken when attachToParent is true and requiring a non-null parent then.
    View root = inflater.inflate(R.layout.icl_header_market_top_pt2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclHeaderMarketTopPt2Binding bind(@NonNull View rootView) {
    int id;
    // If tvIndNav and tvNameSort are found but tvOneDayAndReturn is not, the break leaves id at
    // R.id.tvOneDayAndReturn. The message then ends in id/tvOneDayAndReturn.
    missingId: {
      id = R.id.tvIndNav;
      TextView tvIndNav = ViewBindings.findChildViewById(rootView, id);
      if (tvIndNav == null) {
        break missingId;
      }

      id = R.id.tvNameSort;
      TextView tvNameSort = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSort == null) {
        break missingId;
      }

      id = R.id.tvOneDayAndReturn;
      TextView tvOneDayAndReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayAndReturn == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all children resolve. A different root class
      // surfaces as ClassCastException.
      return new IclHeaderMarketTopPt2Binding((LinearLayout) rootView, tvIndNav, tvNameSort, tvOneDayAndReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
