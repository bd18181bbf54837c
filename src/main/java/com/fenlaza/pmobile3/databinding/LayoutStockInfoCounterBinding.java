/*
 * Inflates layout_stock_info_counter and binds ten TextViews under a LinearLayout root: five
 * tvStockInfo* views and five matching tvStockInfoValue* views. inflate always inflates detached,
 * optionally adds the tree to a parent, and hands it to bind. bind checks each id and throws at
 * the first one that is missing, so a binding object always holds all ten views.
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

public final class LayoutStockInfoCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are declared in alphabetical order, so Fifth comes before First. Do not read their
   * order as the on-screen order.
   */
  @NonNull
  public final TextView tvStockInfoFifth;

  /**
   * Each tvStockInfo* field has a tvStockInfoValue* field with the same suffix below.
   */
  @NonNull
  public final TextView tvStockInfoFirst;

  @NonNull
  public final TextView tvStockInfoFourth;

  @NonNull
  public final TextView tvStockInfoSecond;

  @NonNull
  public final TextView tvStockInfoThird;

  @NonNull
  public final TextView tvStockInfoValueFifth;

  @NonNull
  public final TextView tvStockInfoValueFirst;

  @NonNull
  public final TextView tvStockInfoValueFourth;

  @NonNull
  public final TextView tvStockInfoValueSecond;

  @NonNull
  public final TextView tvStockInfoValueThird;

  /**
   * The parameters are all TextViews, so the compiler cannot catch a swap. Argument order at the
   * call site must match this list exactly.
   */
  private LayoutStockInfoCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStockInfoFifth, @NonNull TextView tvStockInfoFirst, @NonNull TextView tvStockInfoFourth, @NonNull TextView tvStockInfoSecond, @NonNull TextView tvStockInfoThird, @NonNull TextView tvStockInfoValueFifth, @NonNull TextView tvStockInfoValueFirst, @NonNull TextView tvStockInfoValueFourth, @NonNull TextView tvStockInfoValueSecond, @NonNull TextView tvStockInfoValueThird) {
    this.rootView = rootView;
    this.tvStockInfoFifth = tvStockInfoFifth;
    this.tvStockInfoFirst = tvStockInfoFirst;
    this.tvStockInfoFourth = tvStockInfoFourth;
    this.tvStockInfoSecond = tvStockInfoSecond;
    this.tvStockInfoThird = tvStockInfoThird;
    this.tvStockInfoValueFifth = tvStockInfoValueFifth;
    this.tvStockInfoValueFirst = tvStockInfoValueFirst;
    this.tvStockInfoValueFourth = tvStockInfoValueFourth;
    this.tvStockInfoValueSecond = tvStockInfoValueSecond;
    this.tvStockInfoValueThird = tvStockInfoValueThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockInfoCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockInfoCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With attachToParent true, parent must not be null, because
    // addView is called on it next.
    View root = inflater.inflate(R.layout.layout_stock_info_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockInfoCounterBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups go Fifth, First, Fourth, Second, Third, then the value views in the same order.
      // For example, with Fifth present and both First and ValueThird missing, the error names
      // tvStockInfoFirst.
      id = R.id.tvStockInfoFifth;
      TextView tvStockInfoFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoFifth == null) {
        break missingId;
      }

      id = R.id.tvStockInfoFirst;
      TextView tvStockInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoFirst == null) {
        break missingId;
      }

      id = R.id.tvStockInfoFourth;
      TextView tvStockInfoFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoFourth == null) {
        break missingId;
      }

      id = R.id.tvStockInfoSecond;
      TextView tvStockInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoSecond == null) {
        break missingId;
      }

      id = R.id.tvStockInfoThird;
      TextView tvStockInfoThird = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoThird == null) {
        break missingId;
      }

      // The value views are checked only after all five labels have been found.
      id = R.id.tvStockInfoValueFifth;
      TextView tvStockInfoValueFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoValueFifth == null) {
        break missingId;
      }

      // Each lookup searches below rootView, so a view with this id on the root itself would not
      // be found.
      id = R.id.tvStockInfoValueFirst;
      TextView tvStockInfoValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoValueFirst == null) {
        break missingId;
      }

      id = R.id.tvStockInfoValueFourth;
      TextView tvStockInfoValueFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoValueFourth == null) {
        break missingId;
      }

      id = R.id.tvStockInfoValueSecond;
      TextView tvStockInfoValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoValueSecond == null) {
        break missingId;
      }

      id = R.id.tvStockInfoValueThird;
      TextView tvStockInfoValueThird = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoValueThird == null) {
        break missingId;
      }

      // The arguments follow the constructor's alphabetical parameter order. Reordering them would
      // bind views to the wrong fields without any error.
      return new LayoutStockInfoCounterBinding((LinearLayout) rootView, tvStockInfoFifth, tvStockInfoFirst, tvStockInfoFourth, tvStockInfoSecond, tvStockInfoThird, tvStockInfoValueFifth, tvStockInfoValueFirst, tvStockInfoValueFourth, tvStockInfoValueSecond, tvStockInfoValueThird);
    }
    // The id left from the failed step becomes a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception here means the layout no longer contains one of the ten ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
