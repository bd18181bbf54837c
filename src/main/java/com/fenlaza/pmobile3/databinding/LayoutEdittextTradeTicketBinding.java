/*
 * Holds direct references to the four children of the trade-ticket trigger-price layout under a
 * ConstraintLayout root: an AutoClearFocusEditText, an image, a label and a line view. Either
 * inflate overload creates the view tree and passes its root to bind. bind resolves each child by
 * id in declaration order and throws on the first one that is absent. The private constructor is
 * reached only after all four lookups succeed, so every field of a returned binding is set.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.AutoClearFocusEditText;

public final class LayoutEdittextTradeTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoClearFocusEditText edtTriggerPrice;

  @NonNull
  public final AppCompatImageView ivFlagFxInvest;

  @NonNull
  public final TextView tvTriggerPrice;

  @NonNull
  public final View viewLineTrigger;

  private LayoutEdittextTradeTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoClearFocusEditText edtTriggerPrice, @NonNull AppCompatImageView ivFlagFxInvest,
      @NonNull TextView tvTriggerPrice, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.edtTriggerPrice = edtTriggerPrice;
    this.ivFlagFxInvest = ivFlagFxInvest;
    this.tvTriggerPrice = tvTriggerPrice;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEdittextTradeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEdittextTradeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout root rather than parent. The
    // optional attach step below then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_edittext_trade_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEdittextTradeTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was missing. If
    // both tvTriggerPrice and viewLineTrigger are absent, the message names only tvTriggerPrice,
    // because the search stops at the first miss.
    missingId: {
      id = R.id.edtTriggerPrice;
      AutoClearFocusEditText edtTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtTriggerPrice == null) {
        break missingId;
      }

      id = R.id.ivFlagFxInvest;
      AppCompatImageView ivFlagFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagFxInvest == null) {
        break missingId;
      }

      id = R.id.tvTriggerPrice;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given a child view instead of the layout root.
      return new LayoutEdittextTradeTicketBinding((ConstraintLayout) rootView, edtTriggerPrice,
          ivFlagFxInvest, tvTriggerPrice, viewLineTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
