/*
 * Holds three title and value pairs of text views from a LinearLayout-rooted layout, so callers
 * can set labels and amounts without searching the tree. inflate creates the tree and calls bind.
 * bind finds all three title views and then all three value views, stopping at the first one
 * missing. Every field is set once in the private constructor and then never reassigned, so a
 * holder stays tied to the view tree it was bound to.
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

public final class IclTradeAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each title and its value are separate TextViews, and nothing here links them. Setting a value
   * leaves its title untouched.
   */
  @NonNull
  public final TextView tvTitleEstAccrued;

  @NonNull
  public final TextView tvTitleEstSettlement;

  @NonNull
  public final TextView tvTitleTradeAmount;

  @NonNull
  public final TextView tvValueEstAccrued;

  @NonNull
  public final TextView tvValueEstSettlement;

  @NonNull
  public final TextView tvValueTradeAmount;

  private IclTradeAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleEstAccrued, @NonNull TextView tvTitleEstSettlement, @NonNull TextView tvTitleTradeAmount, @NonNull TextView tvValueEstAccrued, @NonNull TextView tvValueEstSettlement, @NonNull TextView tvValueTradeAmount) {
    this.rootView = rootView;
    this.tvTitleEstAccrued = tvTitleEstAccrued;
    this.tvTitleEstSettlement = tvTitleEstSettlement;
    this.tvTitleTradeAmount = tvTitleTradeAmount;
    this.tvValueEstAccrued = tvValueEstAccrued;
    this.tvValueEstSettlement = tvValueEstSettlement;
    this.tvValueTradeAmount = tvValueTradeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclTradeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclTradeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root that bind expects. The explicit
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.icl_trade_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclTradeAmountBinding bind(@NonNull View rootView) {
    int id;
    // All titles are looked up before any value. For example, if tvTitleTradeAmount and
    // tvValueEstAccrued are both missing, id is R.id.tvTitleTradeAmount at the break, so that name
    // is reported.
    missingId: {
      id = R.id.tvTitleEstAccrued;
      TextView tvTitleEstAccrued = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEstAccrued == null) {
        break missingId;
      }

      id = R.id.tvTitleEstSettlement;
      TextView tvTitleEstSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEstSettlement == null) {
        break missingId;
      }

      id = R.id.tvTitleTradeAmount;
      TextView tvTitleTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTradeAmount == null) {
        break missingId;
      }

      id = R.id.tvValueEstAccrued;
      TextView tvValueEstAccrued = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEstAccrued == null) {
        break missingId;
      }

      id = R.id.tvValueEstSettlement;
      TextView tvValueEstSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEstSettlement == null) {
        break missingId;
      }

      id = R.id.tvValueTradeAmount;
      TextView tvValueTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTradeAmount == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new IclTradeAmountBinding((LinearLayout) rootView, tvTitleEstAccrued, tvTitleEstSettlement, tvTitleTradeAmount, tvValueEstAccrued, tvValueEstSettlement, tvValueTradeAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message is the fixed prefix followed by the resource name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
