/*
 * Binds item_child_trade_position_feature, a LinearLayout row with four TextViews: a stock name
 * label and three position values. inflate builds the row and delegates to bind, which resolves
 * the four children by id in declaration order. The first child not found stops binding with a
 * NullPointerException naming its resource id, so a returned binding always has all four views.
 * The binding holds only final view references; setting text is left to callers.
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

public final class ItemChildTradePositionFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStockNameLabel;

  @NonNull
  public final TextView tvTradePositionBroughtFw;

  @NonNull
  public final TextView tvTradePositionIntraDay;

  @NonNull
  public final TextView tvTradePositionNet;

  private ItemChildTradePositionFeatureBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStockNameLabel, @NonNull TextView tvTradePositionBroughtFw, @NonNull TextView tvTradePositionIntraDay, @NonNull TextView tvTradePositionNet) {
    this.rootView = rootView;
    this.tvStockNameLabel = tvStockNameLabel;
    this.tvTradePositionBroughtFw = tvTradePositionBroughtFw;
    this.tvTradePositionIntraDay = tvTradePositionIntraDay;
    this.tvTradePositionNet = tvTradePositionNet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildTradePositionFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildTradePositionFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the row root is returned. addView does the
    // attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.item_child_trade_position_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildTradePositionFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching. For example, if tvStockNameLabel and
    // tvTradePositionBroughtFw are found but tvTradePositionIntraDay is not, the break leaves id
    // on tvTradePositionIntraDay and tvTradePositionNet is never looked up.
    missingId: {
      id = R.id.tvStockNameLabel;
      TextView tvStockNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTradePositionBroughtFw;
      TextView tvTradePositionBroughtFw = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePositionBroughtFw == null) {
        break missingId;
      }

      id = R.id.tvTradePositionIntraDay;
      TextView tvTradePositionIntraDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePositionIntraDay == null) {
        break missingId;
      }

      id = R.id.tvTradePositionNet;
      TextView tvTradePositionNet = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePositionNet == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout for this cast to succeed.
      return new ItemChildTradePositionFeatureBinding((LinearLayout) rootView, tvStockNameLabel, tvTradePositionBroughtFw, tvTradePositionIntraDay, tvTradePositionNet);
    }
    // Turns the numeric id into its resource name so the failure message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
