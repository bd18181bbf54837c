/*
 * Holds typed references to the views of the item_smart_park_returns_details layout so callers can
 * reach them without repeated ID lookups. Both inflate overloads end in bind, which looks up each
 * required child by ID and either builds the holder or throws, naming the first ID that was not
 * found. The LinearLayout root also serves as the layoutTradeMarket field, so those two always
 * refer to the same view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemSmartParkReturnsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerTotal;

  @NonNull
  public final LinearLayout layoutTradeMarket;

  @NonNull
  public final LinearLayout llSubDetail;

  @NonNull
  public final AppCompatTextView tvMartKetGrowPercent;

  @NonNull
  public final AppCompatTextView tvMartKetPrice;

  @NonNull
  public final TextView tvNameMarket;

  /**
   * Private so that instances only come from bind, which reaches this call only after every lookup
   * has produced a non-null view.
   */
  private ItemSmartParkReturnsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerTotal, @NonNull LinearLayout layoutTradeMarket,
      @NonNull LinearLayout llSubDetail, @NonNull AppCompatTextView tvMartKetGrowPercent,
      @NonNull AppCompatTextView tvMartKetPrice, @NonNull TextView tvNameMarket) {
    this.rootView = rootView;
    this.containerTotal = containerTotal;
    this.layoutTradeMarket = layoutTradeMarket;
    this.llSubDetail = llSubDetail;
    this.tvMartKetGrowPercent = tvMartKetGrowPercent;
    this.tvMartKetPrice = tvMartKetPrice;
    this.tvNameMarket = tvNameMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartParkReturnsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the inflated view detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartParkReturnsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterward, so root is the layout's own
    // root view rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_smart_park_returns_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartParkReturnsDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so a break out of the labeled block leaves
    // it pointing at the view that was missing.
    int id;
    missingId: {
      id = R.id.containerTotal;
      ConstraintLayout containerTotal = ViewBindings.findChildViewById(rootView, id);
      if (containerTotal == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layoutTradeMarket = (LinearLayout) rootView;

      id = R.id.llSubDetail;
      LinearLayout llSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSubDetail == null) {
        break missingId;
      }

      id = R.id.tvMartKetGrowPercent;
      AppCompatTextView tvMartKetGrowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMartKetGrowPercent == null) {
        break missingId;
      }

      id = R.id.tvMartKetPrice;
      AppCompatTextView tvMartKetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMartKetPrice == null) {
        break missingId;
      }

      id = R.id.tvNameMarket;
      TextView tvNameMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMarket == null) {
        break missingId;
      }

      return new ItemSmartParkReturnsDetailsBinding((LinearLayout) rootView, containerTotal,
          layoutTradeMarket, llSubDetail, tvMartKetGrowPercent, tvMartKetPrice, tvNameMarket);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so a missing price
    // view yields a message ending in "id/tvMartKetPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
