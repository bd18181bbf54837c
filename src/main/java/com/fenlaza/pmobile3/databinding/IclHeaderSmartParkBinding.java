/*
 * Binds the icl_header_smart_park layout. It holds two TextViews plus two included layouts that
 * share one type, ItemCurrencyWithTextV2Binding. Each include is found by its own ID and bound
 * separately, so iclPaPercentFirst and iclPaPercentSecond refer to different view subtrees even
 * though their inner structure is the same. bind works through the IDs in field order and throws
 * on the first one absent, which can be an ID inside either include.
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

public final class IclHeaderSmartParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the first include. Its inner views are reached through its fields, and
   * its root through getRoot.
   */
  @NonNull
  public final ItemCurrencyWithTextV2Binding iclPaPercentFirst;

  @NonNull
  public final ItemCurrencyWithTextV2Binding iclPaPercentSecond;

  @NonNull
  public final TextView tvDayReturn;

  @NonNull
  public final TextView tvDetailsPaPercent;

  private IclHeaderSmartParkBinding(@NonNull LinearLayout rootView, @NonNull ItemCurrencyWithTextV2Binding iclPaPercentFirst, @NonNull ItemCurrencyWithTextV2Binding iclPaPercentSecond, @NonNull TextView tvDayReturn, @NonNull TextView tvDetailsPaPercent) {
    this.rootView = rootView;
    this.iclPaPercentFirst = iclPaPercentFirst;
    this.iclPaPercentSecond = iclPaPercentSecond;
    this.tvDayReturn = tvDayReturn;
    this.tvDetailsPaPercent = tvDetailsPaPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclHeaderSmartParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclHeaderSmartParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only through the explicit addView below, and only when
    // attachToParent is true. Passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.icl_header_smart_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclHeaderSmartParkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's root is found first and then passed to the nested bind. If that view lacks a
      // child the nested layout needs, the nested bind throws before iclPaPercentSecond is looked
      // up, and the message names the inner ID.
      id = R.id.iclPaPercentFirst;
      View iclPaPercentFirst = ViewBindings.findChildViewById(rootView, id);
      if (iclPaPercentFirst == null) {
        break missingId;
      }
      ItemCurrencyWithTextV2Binding binding_iclPaPercentFirst = ItemCurrencyWithTextV2Binding.bind(iclPaPercentFirst);

      // The second include is looked up by a different ID, so its nested binding is built from a
      // different view than the first one.
      id = R.id.iclPaPercentSecond;
      View iclPaPercentSecond = ViewBindings.findChildViewById(rootView, id);
      if (iclPaPercentSecond == null) {
        break missingId;
      }
      ItemCurrencyWithTextV2Binding binding_iclPaPercentSecond = ItemCurrencyWithTextV2Binding.bind(iclPaPercentSecond);

      id = R.id.tvDayReturn;
      TextView tvDayReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDayReturn == null) {
        break missingId;
      }

      id = R.id.tvDetailsPaPercent;
      TextView tvDetailsPaPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsPaPercent == null) {
        break missingId;
      }

      // Both nested bindings and both TextViews are passed in constructor parameter order. The two
      // ItemCurrencyWithTextV2Binding arguments share a type, so swapping them would compile but
      // attach each field to the wrong include.
      return new IclHeaderSmartParkBinding((LinearLayout) rootView, binding_iclPaPercentFirst, binding_iclPaPercentSecond, tvDayReturn, tvDetailsPaPercent);
    }
    // Reached only by a break. id still names the failing outer ID here, since failures inside an
    // include are thrown by the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
