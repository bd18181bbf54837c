/*
 * Binds the futures counter detail layout, giving typed access to a LinearLayout root and nine
 * required views. Two of them are included layouts exposed as nested bindings: layoutQuoteCounter
 * as LayoutQuoteItemBinding and layoutShimmer as LayoutShimmerHeaderItemRightBinding. The others
 * are a data container, a ProgressBar and five TextViews. inflate loads
 * fragment_counter_detail_info_futures_screen and passes the root to bind, which looks up the nine
 * ids in a fixed order. bind stops with an exception at the first gap.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCounterDetailInfoFuturesScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * A nested binding for an included layout rather than a View; the include's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutQuoteItemBinding layoutQuoteCounter;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final ProgressBar pbPercentSVolkBVolk;

  @NonNull
  public final TextView tvBigCounterPrice;

  @NonNull
  public final TextView tvCounterAskValue;

  @NonNull
  public final TextView tvCounterBidValue;

  @NonNull
  public final TextView tvCounterChange;

  @NonNull
  public final TextView tvCounterChangePercent;

  /**
   * Takes the already-built nested bindings, not their raw root views, so they are created before
   * this constructor runs.
   */
  private FragmentCounterDetailInfoFuturesScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutData, @NonNull LayoutQuoteItemBinding layoutQuoteCounter, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull ProgressBar pbPercentSVolkBVolk, @NonNull TextView tvBigCounterPrice, @NonNull TextView tvCounterAskValue, @NonNull TextView tvCounterBidValue, @NonNull TextView tvCounterChange, @NonNull TextView tvCounterChangePercent) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutQuoteCounter = layoutQuoteCounter;
    this.layoutShimmer = layoutShimmer;
    this.pbPercentSVolkBVolk = pbPercentSVolkBVolk;
    this.tvBigCounterPrice = tvBigCounterPrice;
    this.tvCounterAskValue = tvCounterAskValue;
    this.tvCounterBidValue = tvCounterBidValue;
    this.tvCounterChange = tvCounterChange;
    this.tvCounterChangePercent = tvCounterChangePercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterDetailInfoFuturesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterDetailInfoFuturesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is this layout's root whether or not
    // a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_counter_detail_info_futures_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterDetailInfoFuturesScreenBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after an early break it identifies exactly which view was
    // absent.
    int id;
    missingId: {
      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutQuoteCounter;
      // Found as a plain View and then converted to a binding on the next steps; a null here exits
      // before the nested bind is attempted.
      View layoutQuoteCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuoteCounter == null) {
        break missingId;
      }
      // An exception from the nested bind propagates immediately, so the views checked after it
      // are never reached.
      LayoutQuoteItemBinding binding_layoutQuoteCounter = LayoutQuoteItemBinding.bind(layoutQuoteCounter);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The shimmer include is resolved the same way, after the quote include, so a failure in the
      // quote include is the one reported.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.pbPercentSVolkBVolk;
      // Only presence is checked; progress values and visibility are left to the caller.
      ProgressBar pbPercentSVolkBVolk = ViewBindings.findChildViewById(rootView, id);
      if (pbPercentSVolkBVolk == null) {
        break missingId;
      }

      id = R.id.tvBigCounterPrice;
      TextView tvBigCounterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBigCounterPrice == null) {
        break missingId;
      }

      id = R.id.tvCounterAskValue;
      TextView tvCounterAskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterAskValue == null) {
        break missingId;
      }

      id = R.id.tvCounterBidValue;
      TextView tvCounterBidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterBidValue == null) {
        break missingId;
      }

      id = R.id.tvCounterChange;
      TextView tvCounterChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChange == null) {
        break missingId;
      }

      id = R.id.tvCounterChangePercent;
      TextView tvCounterChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChangePercent == null) {
        break missingId;
      }

      // Built only after all nine references resolve. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentCounterDetailInfoFuturesScreenBinding((LinearLayout) rootView, layoutData, binding_layoutQuoteCounter, binding_layoutShimmer, pbPercentSVolkBVolk, tvBigCounterPrice, tvCounterAskValue, tvCounterBidValue, tvCounterChange, tvCounterChangePercent);
    }
    // For example, if all views up to tvCounterChange exist but tvCounterChangePercent does not,
    // the message names the tvCounterChangePercent id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
