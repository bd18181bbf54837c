/*
 * Binds the counter detail info layout, the largest binding here, with a LinearLayout root and
 * twenty required views. Three of them are included layouts wrapped in their own binding classes:
 * iclProgressCounterDetail, layoutQuoteCounter and layoutShimmer. The rest are two title
 * containers, a data container, a ProgressBar and thirteen TextViews, many in pairs with a
 * CFD-suffixed twin. inflate loads fragment_counter_detail_info_screen and calls bind, which
 * resolves the ids in declaration order. bind creates the three nested bindings as it goes and
 * throws at the first id it cannot find.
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

public final class FragmentCounterDetailInfoScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * containerTopCFD and containerTopTitle are both required, so a layout must define both even if
   * only one is shown at a time.
   */
  @NonNull
  public final LinearLayout containerTopCFD;

  @NonNull
  public final LinearLayout containerTopTitle;

  /**
   * Typed as IclAccountDetailFirstRowBinding, so the included layout at this id must satisfy that
   * class's own bind.
   */
  @NonNull
  public final IclAccountDetailFirstRowBinding iclProgressCounterDetail;

  @NonNull
  public final LinearLayout layoutData;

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

  /**
   * Each CFD-suffixed TextView has its own id separate from its unsuffixed counterpart, and all of
   * them must be present for binding to succeed.
   */
  @NonNull
  public final TextView tvCounterAskValueCFD;

  @NonNull
  public final TextView tvCounterBidValue;

  @NonNull
  public final TextView tvCounterBidValueCFD;

  @NonNull
  public final TextView tvCounterChange;

  @NonNull
  public final TextView tvCounterChangeCFD;

  @NonNull
  public final TextView tvCounterChangePercent;

  @NonNull
  public final TextView tvCounterChangePercentCFD;

  @NonNull
  public final TextView tvCounterSpreadCFD;

  @NonNull
  public final TextView tvHighValue;

  @NonNull
  public final TextView tvLowValue;

  @NonNull
  public final TextView tvTitleChange;

  /**
   * Receives the three nested bindings already built, plus seventeen direct view references, and
   * stores each in a final field.
   */
  private FragmentCounterDetailInfoScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerTopCFD, @NonNull LinearLayout containerTopTitle, @NonNull IclAccountDetailFirstRowBinding iclProgressCounterDetail, @NonNull LinearLayout layoutData, @NonNull LayoutQuoteItemBinding layoutQuoteCounter, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull ProgressBar pbPercentSVolkBVolk, @NonNull TextView tvBigCounterPrice, @NonNull TextView tvCounterAskValue, @NonNull TextView tvCounterAskValueCFD, @NonNull TextView tvCounterBidValue, @NonNull TextView tvCounterBidValueCFD, @NonNull TextView tvCounterChange, @NonNull TextView tvCounterChangeCFD, @NonNull TextView tvCounterChangePercent, @NonNull TextView tvCounterChangePercentCFD, @NonNull TextView tvCounterSpreadCFD, @NonNull TextView tvHighValue, @NonNull TextView tvLowValue, @NonNull TextView tvTitleChange) {
    this.rootView = rootView;
    this.containerTopCFD = containerTopCFD;
    this.containerTopTitle = containerTopTitle;
    this.iclProgressCounterDetail = iclProgressCounterDetail;
    this.layoutData = layoutData;
    this.layoutQuoteCounter = layoutQuoteCounter;
    this.layoutShimmer = layoutShimmer;
    this.pbPercentSVolkBVolk = pbPercentSVolkBVolk;
    this.tvBigCounterPrice = tvBigCounterPrice;
    this.tvCounterAskValue = tvCounterAskValue;
    this.tvCounterAskValueCFD = tvCounterAskValueCFD;
    this.tvCounterBidValue = tvCounterBidValue;
    this.tvCounterBidValueCFD = tvCounterBidValueCFD;
    this.tvCounterChange = tvCounterChange;
    this.tvCounterChangeCFD = tvCounterChangeCFD;
    this.tvCounterChangePercent = tvCounterChangePercent;
    this.tvCounterChangePercentCFD = tvCounterChangePercentCFD;
    this.tvCounterSpreadCFD = tvCounterSpreadCFD;
    this.tvHighValue = tvHighValue;
    this.tvLowValue = tvLowValue;
    this.tvTitleChange = tvTitleChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored; the covariant return spares callers
    // a cast.
    return rootView;
  }

  @NonNull
  public static FragmentCounterDetailInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the tree comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterDetailInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; because attachToRoot is false, the inflater
    // returns this layout's root.
    View root = inflater.inflate(R.layout.fragment_counter_detail_info_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterDetailInfoScreenBinding bind(@NonNull View rootView) {
    // Rewritten before each of the twenty lookups, so it always names the view whose search last
    // ran.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the shared error
    // path.
    missingId: {
      id = R.id.containerTopCFD;
      // The lookup searches rootView's descendants; a null result for this or any later id exits
      // to the error path.
      LinearLayout containerTopCFD = ViewBindings.findChildViewById(rootView, id);
      if (containerTopCFD == null) {
        break missingId;
      }

      id = R.id.containerTopTitle;
      LinearLayout containerTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTopTitle == null) {
        break missingId;
      }

      id = R.id.iclProgressCounterDetail;
      // The include is first found as a plain View; its children are resolved by the nested bind
      // on the next steps.
      View iclProgressCounterDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclProgressCounterDetail == null) {
        break missingId;
      }
      // An exception from this nested bind propagates at once, so no later id, including the other
      // two includes, is checked.
      IclAccountDetailFirstRowBinding binding_iclProgressCounterDetail = IclAccountDetailFirstRowBinding.bind(iclProgressCounterDetail);

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutQuoteCounter;
      View layoutQuoteCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuoteCounter == null) {
        break missingId;
      }
      // Created only after iclProgressCounterDetail has bound, which fixes the order in which
      // include failures are reported.
      LayoutQuoteItemBinding binding_layoutQuoteCounter = LayoutQuoteItemBinding.bind(layoutQuoteCounter);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The third nested binding; it is built after layoutData and layoutQuoteCounter have
      // resolved.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.pbPercentSVolkBVolk;
      // Only presence is checked here; the ProgressBar's range and value are left to the caller.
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

      id = R.id.tvCounterAskValueCFD;
      // Each CFD lookup directly follows its unsuffixed counterpart, so a layout missing both
      // reports the unsuffixed id first.
      TextView tvCounterAskValueCFD = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterAskValueCFD == null) {
        break missingId;
      }

      id = R.id.tvCounterBidValue;
      TextView tvCounterBidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterBidValue == null) {
        break missingId;
      }

      id = R.id.tvCounterBidValueCFD;
      TextView tvCounterBidValueCFD = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterBidValueCFD == null) {
        break missingId;
      }

      id = R.id.tvCounterChange;
      TextView tvCounterChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChange == null) {
        break missingId;
      }

      id = R.id.tvCounterChangeCFD;
      TextView tvCounterChangeCFD = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChangeCFD == null) {
        break missingId;
      }

      id = R.id.tvCounterChangePercent;
      TextView tvCounterChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChangePercent == null) {
        break missingId;
      }

      id = R.id.tvCounterChangePercentCFD;
      TextView tvCounterChangePercentCFD = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChangePercentCFD == null) {
        break missingId;
      }

      id = R.id.tvCounterSpreadCFD;
      // tvCounterSpreadCFD has no unsuffixed counterpart among these fields.
      TextView tvCounterSpreadCFD = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterSpreadCFD == null) {
        break missingId;
      }

      id = R.id.tvHighValue;
      TextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tvLowValue;
      TextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValue == null) {
        break missingId;
      }

      id = R.id.tvTitleChange;
      // The last lookup, so a missing tvTitleChange is reported only when every earlier view has
      // been found.
      TextView tvTitleChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChange == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentCounterDetailInfoScreenBinding((LinearLayout) rootView, containerTopCFD, containerTopTitle, binding_iclProgressCounterDetail, layoutData, binding_layoutQuoteCounter, binding_layoutShimmer, pbPercentSVolkBVolk, tvBigCounterPrice, tvCounterAskValue, tvCounterAskValueCFD, tvCounterBidValue, tvCounterBidValueCFD, tvCounterChange, tvCounterChangeCFD, tvCounterChangePercent, tvCounterChangePercentCFD, tvCounterSpreadCFD, tvHighValue, tvLowValue, tvTitleChange);
    }
    // getResourceName produces a name of the form package:id/entry. For example, a missing
    // tvHighValue reported after tvCounterSpreadCFD resolved yields a message ending in the
    // tvHighValue id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
