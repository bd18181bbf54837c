/*
 * Binds the fragment_tab_options_stocks layout: a LinearLayout root with thirteen required
 * children. These are three FrameLayout buttons, four includes, a LinearLayout and five TextViews.
 * inflate creates the tree and passes it to bind. bind finds each child in a fixed order and wraps
 * each include in its binding class. Two of the includes share LayoutOptionsStocksTransferBinding
 * but sit under different ids, so they become separate instances. If any child is missing, binding
 * stops with an exception that names it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabOptionsStocksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three FrameLayout buttons; the tap handling and any panel switching are left to the
   * code that uses this binding.
   */
  @NonNull
  public final FrameLayout btnStockPosition;

  @NonNull
  public final FrameLayout btnStockTransfer;

  @NonNull
  public final FrameLayout btnTransferHistory;

  @NonNull
  public final LayoutOptionsStocksPositionsBinding layoutOptionsStocksPositions;

  /**
   * Shares its binding type with layoutOptionsStocksTransferHistory. The two fields wrap different
   * include roots, so changing views through one does not affect the other.
   */
  @NonNull
  public final LayoutOptionsStocksTransferBinding layoutOptionsStocksTransfer;

  @NonNull
  public final LayoutOptionsStocksTransferBinding layoutOptionsStocksTransferHistory;

  /**
   * Bound with ItemTradePositionStockBinding, so this include must contain the children that class
   * needs, or its bind fails first.
   */
  @NonNull
  public final ItemTradePositionStockBinding layoutShimmerStockPosition;

  @NonNull
  public final LinearLayout layoutTradeFirst;

  @NonNull
  public final TextView tvStockPosition;

  @NonNull
  public final TextView tvStockTransfer;

  @NonNull
  public final TextView tvTradeSecondControlBar;

  @NonNull
  public final TextView tvTradeThirdControlBar;

  @NonNull
  public final TextView tvTransferHistory;

  /**
   * Thirteen child references passed in bind's order. The two LayoutOptionsStocksTransferBinding
   * parameters are adjacent and share a type, so swapping them would compile but mix up the two
   * panels.
   */
  private FragmentTabOptionsStocksBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnStockPosition, @NonNull FrameLayout btnStockTransfer, @NonNull FrameLayout btnTransferHistory, @NonNull LayoutOptionsStocksPositionsBinding layoutOptionsStocksPositions, @NonNull LayoutOptionsStocksTransferBinding layoutOptionsStocksTransfer, @NonNull LayoutOptionsStocksTransferBinding layoutOptionsStocksTransferHistory, @NonNull ItemTradePositionStockBinding layoutShimmerStockPosition, @NonNull LinearLayout layoutTradeFirst, @NonNull TextView tvStockPosition, @NonNull TextView tvStockTransfer, @NonNull TextView tvTradeSecondControlBar, @NonNull TextView tvTradeThirdControlBar, @NonNull TextView tvTransferHistory) {
    this.rootView = rootView;
    this.btnStockPosition = btnStockPosition;
    this.btnStockTransfer = btnStockTransfer;
    this.btnTransferHistory = btnTransferHistory;
    this.layoutOptionsStocksPositions = layoutOptionsStocksPositions;
    this.layoutOptionsStocksTransfer = layoutOptionsStocksTransfer;
    this.layoutOptionsStocksTransferHistory = layoutOptionsStocksTransferHistory;
    this.layoutShimmerStockPosition = layoutShimmerStockPosition;
    this.layoutTradeFirst = layoutTradeFirst;
    this.tvStockPosition = tvStockPosition;
    this.tvStockTransfer = tvStockTransfer;
    this.tvTradeSecondControlBar = tvTradeSecondControlBar;
    this.tvTradeThirdControlBar = tvTradeThirdControlBar;
    this.tvTransferHistory = tvTransferHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller attaches the root.
   */
  @NonNull
  public static FragmentTabOptionsStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabOptionsStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root that bind
    // expects. The attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_options_stocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabOptionsStocksBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the break reports the first missing child. For example,
    // if only tvTransferHistory is absent, the twelve earlier lookups succeed and the message
    // names it.
    int id;
    missingId: {
      id = R.id.btnStockPosition;
      FrameLayout btnStockPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnStockPosition == null) {
        break missingId;
      }

      id = R.id.btnStockTransfer;
      FrameLayout btnStockTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnStockTransfer == null) {
        break missingId;
      }

      id = R.id.btnTransferHistory;
      FrameLayout btnTransferHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferHistory == null) {
        break missingId;
      }

      id = R.id.layoutOptionsStocksPositions;
      View layoutOptionsStocksPositions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsStocksPositions == null) {
        break missingId;
      }
      // Each include is found as a View and bound by its own class. A failure inside a nested bind
      // is raised before the later lookups run.
      LayoutOptionsStocksPositionsBinding binding_layoutOptionsStocksPositions = LayoutOptionsStocksPositionsBinding.bind(layoutOptionsStocksPositions);

      id = R.id.layoutOptionsStocksTransfer;
      View layoutOptionsStocksTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsStocksTransfer == null) {
        break missingId;
      }
      LayoutOptionsStocksTransferBinding binding_layoutOptionsStocksTransfer = LayoutOptionsStocksTransferBinding.bind(layoutOptionsStocksTransfer);

      id = R.id.layoutOptionsStocksTransferHistory;
      View layoutOptionsStocksTransferHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsStocksTransferHistory == null) {
        break missingId;
      }
      // Second use of LayoutOptionsStocksTransferBinding, bound to the history include's root and
      // not to the transfer one above.
      LayoutOptionsStocksTransferBinding binding_layoutOptionsStocksTransferHistory = LayoutOptionsStocksTransferBinding.bind(layoutOptionsStocksTransferHistory);

      id = R.id.layoutShimmerStockPosition;
      View layoutShimmerStockPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerStockPosition == null) {
        break missingId;
      }
      // The shimmer include is bound with ItemTradePositionStockBinding, the type declared for
      // this field, so its inner views are reached through that binding.
      ItemTradePositionStockBinding binding_layoutShimmerStockPosition = ItemTradePositionStockBinding.bind(layoutShimmerStockPosition);

      id = R.id.layoutTradeFirst;
      LinearLayout layoutTradeFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeFirst == null) {
        break missingId;
      }

      id = R.id.tvStockPosition;
      TextView tvStockPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPosition == null) {
        break missingId;
      }

      id = R.id.tvStockTransfer;
      TextView tvStockTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTransfer == null) {
        break missingId;
      }

      id = R.id.tvTradeSecondControlBar;
      TextView tvTradeSecondControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSecondControlBar == null) {
        break missingId;
      }

      id = R.id.tvTradeThirdControlBar;
      TextView tvTradeThirdControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeThirdControlBar == null) {
        break missingId;
      }

      id = R.id.tvTransferHistory;
      TextView tvTransferHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferHistory == null) {
        break missingId;
      }

      // Reached only once all thirteen children are found; the root must be a LinearLayout or the
      // cast throws.
      return new FragmentTabOptionsStocksBinding((LinearLayout) rootView, btnStockPosition, btnStockTransfer, btnTransferHistory, binding_layoutOptionsStocksPositions, binding_layoutOptionsStocksTransfer, binding_layoutOptionsStocksTransferHistory, binding_layoutShimmerStockPosition, layoutTradeFirst, tvStockPosition, tvStockTransfer, tvTradeSecondControlBar, tvTradeThirdControlBar, tvTransferHistory);
    }
    // getResourceName turns the stored id into a resource name so the exception shows which
    // required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
