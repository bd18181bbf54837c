/*
 * Inflates fragment_trade_rsp_add_counter_screen and binds ten required views, two of them
 * included sub-layouts wrapped in their own bindings and one a ShimmerFrameLayout from the shimmer
 * library. Callers start with either inflate overload, which both pass the new root to bind; bind
 * can also be called directly on an already inflated view of this layout. Lookups run in a fixed
 * order and stop at the first absent id, which is then reported by name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentTradeRspAddCounterScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the header include; its own views are fields of that object.
   */
  @NonNull
  public final IclHeaderSbpBinding iclHeaderSbp;

  @NonNull
  public final LayoutSearchBinding iclLayoutSbpSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout llBottomSbp;

  @NonNull
  public final LinearLayout llHeaderSbp;

  @NonNull
  public final RecyclerView rcvCounter;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvAddCounterSbp;

  /**
   * Plain View fields like this one and viewFocus offer only View methods; bind still requires
   * each to exist.
   */
  @NonNull
  public final View viewAddCounterRsp;

  @NonNull
  public final View viewFocus;

  private FragmentTradeRspAddCounterScreenBinding(@NonNull LinearLayout rootView, @NonNull IclHeaderSbpBinding iclHeaderSbp, @NonNull LayoutSearchBinding iclLayoutSbpSearch, @NonNull LinearLayout layoutData, @NonNull LinearLayout llBottomSbp, @NonNull LinearLayout llHeaderSbp, @NonNull RecyclerView rcvCounter, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvAddCounterSbp, @NonNull View viewAddCounterRsp, @NonNull View viewFocus) {
    this.rootView = rootView;
    this.iclHeaderSbp = iclHeaderSbp;
    this.iclLayoutSbpSearch = iclLayoutSbpSearch;
    this.layoutData = layoutData;
    this.llBottomSbp = llBottomSbp;
    this.llHeaderSbp = llHeaderSbp;
    this.rcvCounter = rcvCounter;
    this.shimmerLayout = shimmerLayout;
    this.tvAddCounterSbp = tvAddCounterSbp;
    this.viewAddCounterRsp = viewAddCounterRsp;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeRspAddCounterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeRspAddCounterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trade_rsp_add_counter_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeRspAddCounterScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclHeaderSbp;
      // findChildViewById looks under rootView's children; a null result means the layout lacks
      // this id and breaks out to the error path.
      View iclHeaderSbp = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderSbp == null) {
        break missingId;
      }
      IclHeaderSbpBinding binding_iclHeaderSbp = IclHeaderSbpBinding.bind(iclHeaderSbp);

      id = R.id.iclLayoutSbpSearch;
      View iclLayoutSbpSearch = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutSbpSearch == null) {
        break missingId;
      }
      // The nested bind runs as soon as its include is found, so any exception from it stops the
      // method before layoutData is checked.
      LayoutSearchBinding binding_iclLayoutSbpSearch = LayoutSearchBinding.bind(iclLayoutSbpSearch);

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.llBottomSbp;
      LinearLayout llBottomSbp = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSbp == null) {
        break missingId;
      }

      id = R.id.llHeaderSbp;
      LinearLayout llHeaderSbp = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderSbp == null) {
        break missingId;
      }

      id = R.id.rcvCounter;
      RecyclerView rcvCounter = ViewBindings.findChildViewById(rootView, id);
      if (rcvCounter == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The variable's type drives the cast, so a non-shimmer view under this id throws
      // ClassCastException here.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvAddCounterSbp;
      TextView tvAddCounterSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCounterSbp == null) {
        break missingId;
      }

      id = R.id.viewAddCounterRsp;
      View viewAddCounterRsp = ViewBindings.findChildViewById(rootView, id);
      if (viewAddCounterRsp == null) {
        break missingId;
      }

      id = R.id.viewFocus;
      View viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the root must be a LinearLayout for this cast to
      // succeed.
      return new FragmentTradeRspAddCounterScreenBinding((LinearLayout) rootView, binding_iclHeaderSbp, binding_iclLayoutSbpSearch, layoutData, llBottomSbp, llHeaderSbp, rcvCounter, shimmerLayout, tvAddCounterSbp, viewAddCounterRsp, viewFocus);
    }
    // The message carries the resource name, for instance ending in "id/viewFocus" if that view is
    // absent, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
