/*
 * Binds a trade-ticket calculator layout and exposes its child views as typed, non-null fields.
 * Both inflate overloads end in bind, which is also the entry point for an already inflated view.
 * bind looks up every required child by id and wraps six button sub-layouts and three edit
 * sub-layouts in their own binding objects. Only after every lookup succeeds does it call the
 * private constructor, so a built instance never has a null field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutTradeTicketCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelTradeTicket;

  @NonNull
  public final TextView btnGoTradeTicket;

  /**
   * Each of the six button fields is a nested binding rather than a raw view. bind builds it by
   * passing the child view found for that id to LayoutBtnTradeTicketBinding.bind, so the button's
   * inner views are reached through the nested object.
   */
  @NonNull
  public final LayoutBtnTradeTicketBinding btnMaxCash;

  @NonNull
  public final LayoutBtnTradeTicketBinding btnMaxMargin;

  @NonNull
  public final LayoutBtnTradeTicketBinding btnOneHalfCash;

  @NonNull
  public final LayoutBtnTradeTicketBinding btnOneHalfMargin;

  @NonNull
  public final LayoutBtnTradeTicketBinding btnOneQuarterCash;

  @NonNull
  public final LayoutBtnTradeTicketBinding btnOneQuarterMargin;

  /**
   * The three edit fields are nested bindings of the same kind, each built from
   * LayoutEdtTradeTicketBinding.bind on the child found for its id.
   */
  @NonNull
  public final LayoutEdtTradeTicketBinding layoutEdtLimitPrice;

  @NonNull
  public final LayoutEdtTradeTicketBinding layoutEdtQuantity;

  @NonNull
  public final LayoutEdtTradeTicketBinding layoutEdtTotalEstimated;

  @NonNull
  public final TextView tvBuyOnCash;

  @NonNull
  public final TextView tvBuyOnMargin;

  /**
   * The constructor is private so that instances come only from bind, which calls it only after
   * every lookup has returned a view.
   */
  private LayoutTradeTicketCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelTradeTicket, @NonNull TextView btnGoTradeTicket,
      @NonNull LayoutBtnTradeTicketBinding btnMaxCash,
      @NonNull LayoutBtnTradeTicketBinding btnMaxMargin,
      @NonNull LayoutBtnTradeTicketBinding btnOneHalfCash,
      @NonNull LayoutBtnTradeTicketBinding btnOneHalfMargin,
      @NonNull LayoutBtnTradeTicketBinding btnOneQuarterCash,
      @NonNull LayoutBtnTradeTicketBinding btnOneQuarterMargin,
      @NonNull LayoutEdtTradeTicketBinding layoutEdtLimitPrice,
      @NonNull LayoutEdtTradeTicketBinding layoutEdtQuantity,
      @NonNull LayoutEdtTradeTicketBinding layoutEdtTotalEstimated, @NonNull TextView tvBuyOnCash,
      @NonNull TextView tvBuyOnMargin) {
    this.rootView = rootView;
    this.btnCancelTradeTicket = btnCancelTradeTicket;
    this.btnGoTradeTicket = btnGoTradeTicket;
    this.btnMaxCash = btnMaxCash;
    this.btnMaxMargin = btnMaxMargin;
    this.btnOneHalfCash = btnOneHalfCash;
    this.btnOneHalfMargin = btnOneHalfMargin;
    this.btnOneQuarterCash = btnOneQuarterCash;
    this.btnOneQuarterMargin = btnOneQuarterMargin;
    this.layoutEdtLimitPrice = layoutEdtLimitPrice;
    this.layoutEdtQuantity = layoutEdtQuantity;
    this.layoutEdtTotalEstimated = layoutEdtTotalEstimated;
    this.tvBuyOnCash = tvBuyOnCash;
    this.tvBuyOnMargin = tvBuyOnMargin;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument; every field refers to a view
   * inside this root's subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutTradeTicketCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutTradeTicketCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout parameters.
    // Attaching is done separately below so that bind receives the inflated root rather than the
    // parent, which the inflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.layout_trade_ticket_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. It throws NullPointerException if a required id
   * is absent, and ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static LayoutTradeTicketCalculatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. When a lookup returns null and the block is left
    // early, id still names the view that was missing.
    missingId: {
      id = R.id.btnCancelTradeTicket;
      TextView btnCancelTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTradeTicket == null) {
        break missingId;
      }

      id = R.id.btnGoTradeTicket;
      TextView btnGoTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTradeTicket == null) {
        break missingId;
      }

      id = R.id.btnMaxCash;
      View btnMaxCash = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxCash == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. Any exception thrown inside
      // LayoutBtnTradeTicketBinding.bind propagates from here, not through this method's message.
      LayoutBtnTradeTicketBinding binding_btnMaxCash = LayoutBtnTradeTicketBinding.bind(btnMaxCash);

      id = R.id.btnMaxMargin;
      View btnMaxMargin = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxMargin == null) {
        break missingId;
      }
      LayoutBtnTradeTicketBinding binding_btnMaxMargin = LayoutBtnTradeTicketBinding.bind(btnMaxMargin);

      id = R.id.btnOneHalfCash;
      View btnOneHalfCash = ViewBindings.findChildViewById(rootView, id);
      if (btnOneHalfCash == null) {
        break missingId;
      }
      LayoutBtnTradeTicketBinding binding_btnOneHalfCash = LayoutBtnTradeTicketBinding.bind(btnOneHalfCash);

      id = R.id.btnOneHalfMargin;
      View btnOneHalfMargin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneHalfMargin == null) {
        break missingId;
      }
      LayoutBtnTradeTicketBinding binding_btnOneHalfMargin = LayoutBtnTradeTicketBinding.bind(btnOneHalfMargin);

      id = R.id.btnOneQuarterCash;
      View btnOneQuarterCash = ViewBindings.findChildViewById(rootView, id);
      if (btnOneQuarterCash == null) {
        break missingId;
      }
      LayoutBtnTradeTicketBinding binding_btnOneQuarterCash = LayoutBtnTradeTicketBinding.bind(btnOneQuarterCash);

      id = R.id.btnOneQuarterMargin;
      View btnOneQuarterMargin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneQuarterMargin == null) {
        break missingId;
      }
      LayoutBtnTradeTicketBinding binding_btnOneQuarterMargin = LayoutBtnTradeTicketBinding.bind(btnOneQuarterMargin);

      id = R.id.layoutEdtLimitPrice;
      View layoutEdtLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtLimitPrice == null) {
        break missingId;
      }
      LayoutEdtTradeTicketBinding binding_layoutEdtLimitPrice = LayoutEdtTradeTicketBinding.bind(layoutEdtLimitPrice);

      id = R.id.layoutEdtQuantity;
      View layoutEdtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtQuantity == null) {
        break missingId;
      }
      LayoutEdtTradeTicketBinding binding_layoutEdtQuantity = LayoutEdtTradeTicketBinding.bind(layoutEdtQuantity);

      id = R.id.layoutEdtTotalEstimated;
      View layoutEdtTotalEstimated = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtTotalEstimated == null) {
        break missingId;
      }
      LayoutEdtTradeTicketBinding binding_layoutEdtTotalEstimated = LayoutEdtTradeTicketBinding.bind(layoutEdtTotalEstimated);

      id = R.id.tvBuyOnCash;
      TextView tvBuyOnCash = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOnCash == null) {
        break missingId;
      }

      id = R.id.tvBuyOnMargin;
      TextView tvBuyOnMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOnMargin == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeed. The root is cast here, after
      // the lookups, so a missing child is reported before a wrong root type.
      return new LayoutTradeTicketCalculatorBinding((ConstraintLayout) rootView,
          btnCancelTradeTicket, btnGoTradeTicket, binding_btnMaxCash, binding_btnMaxMargin,
          binding_btnOneHalfCash, binding_btnOneHalfMargin, binding_btnOneQuarterCash,
          binding_btnOneQuarterMargin, binding_layoutEdtLimitPrice, binding_layoutEdtQuantity,
          binding_layoutEdtTotalEstimated, tvBuyOnCash, tvBuyOnMargin);
    }
    // For example, if tvBuyOnCash is absent, id still holds R.id.tvBuyOnCash. getResourceName
    // turns it into a name of the form package:id/tvBuyOnCash, which is appended to the message.
    // Lookups run in the order shown, so only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
