/*
 * Binds a header row whose LinearLayout root contains three TextViews and one ImageView. Creation
 * goes through inflate, which calls bind, or goes straight to bind for an existing view. bind
 * returns a binding only after all four children are found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutTradeCastHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView: if the layout puts a view of an unrelated class at this id, the assignment
   * in bind throws ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView ivTradeToggle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTradeLiveAccount;

  private LayoutTradeCastHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull ImageView ivTradeToggle, @NonNull TextView tvSave, @NonNull TextView tvTradeLiveAccount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivTradeToggle = ivTradeToggle;
    this.tvSave = tvSave;
    this.tvTradeLiveAccount = tvTradeLiveAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeCastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeCastHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_trade_cast_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeCastHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id naming the missing child for the
    // exception built after the block.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivTradeToggle;
      ImageView ivTradeToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeToggle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTradeLiveAccount;
      TextView tvTradeLiveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeLiveAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new LayoutTradeCastHeaderBinding((LinearLayout) rootView, btnBack, ivTradeToggle, tvSave, tvTradeLiveAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
