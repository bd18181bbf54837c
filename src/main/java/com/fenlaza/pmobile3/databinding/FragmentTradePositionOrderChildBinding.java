/*
 * Gives typed access to a trade position order screen made mostly of included layouts. Both
 * inflate overloads inflate R.layout.fragment_trade_position_order_child and call bind. bind finds
 * four required descendants and wraps three of them (the control bar, product item and header
 * includes) in their own binding classes. Only the RecyclerView is kept as a raw view. Any absent
 * id makes bind throw a NullPointerException naming it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTradePositionOrderChildBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTradeControlBarBinding containerControlBar;

  @NonNull
  public final ItemTradeProductBinding containerProductChildOrder;

  @NonNull
  public final RecyclerView rvchildModel;

  @NonNull
  public final ItemHeaderCommonBinding toolbar;

  private FragmentTradePositionOrderChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTradeControlBarBinding containerControlBar,
      @NonNull ItemTradeProductBinding containerProductChildOrder,
      @NonNull RecyclerView rvchildModel, @NonNull ItemHeaderCommonBinding toolbar) {
    this.rootView = rootView;
    this.containerControlBar = containerControlBar;
    this.containerProductChildOrder = containerProductChildOrder;
    this.rvchildModel = rvchildModel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradePositionOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradePositionOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_trade_position_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradePositionOrderChildBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports the first missing view in this
    // order.
    missingId: {
      id = R.id.containerControlBar;
      View containerControlBar = ViewBindings.findChildViewById(rootView, id);
      if (containerControlBar == null) {
        break missingId;
      }
      // The include's bind may itself throw if a child inside the control bar layout is missing.
      LayoutTradeControlBarBinding binding_containerControlBar = LayoutTradeControlBarBinding.bind(containerControlBar);

      id = R.id.containerProductChildOrder;
      View containerProductChildOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerProductChildOrder == null) {
        break missingId;
      }
      ItemTradeProductBinding binding_containerProductChildOrder = ItemTradeProductBinding.bind(containerProductChildOrder);

      id = R.id.rvchildModel;
      // The lookup matches descendants only. A view of a class other than RecyclerView with this
      // id throws ClassCastException.
      RecyclerView rvchildModel = ViewBindings.findChildViewById(rootView, id);
      if (rvchildModel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ItemHeaderCommonBinding binding_toolbar = ItemHeaderCommonBinding.bind(toolbar);

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentTradePositionOrderChildBinding((ConstraintLayout) rootView,
          binding_containerControlBar, binding_containerProductChildOrder, rvchildModel,
          binding_toolbar);
    }
    // Yields a name such as "com.fenlaza.pmobile3:id/rvchildModel" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
