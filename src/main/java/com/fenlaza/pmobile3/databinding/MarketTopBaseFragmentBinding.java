/*
 * Holds typed references to twenty parts of market_top_base_fragment. Fifteen are plain views and
 * five are bindings of included layouts. Both inflate overloads end in bind, which walks the
 * required ids in a fixed order. For an included layout, bind finds the include's root view and
 * builds that layout's own binding on the spot. If any id is not found, no object is built and a
 * NullPointerException names the first missing id. getRoot returns the LinearLayout that was
 * bound.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class MarketTopBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  /**
   * A nested binding, not a view; the included layout's children are reached through its fields,
   * and its own root through its getRoot.
   */
  @NonNull
  public final IclHeaderMarketTopPtBinding iclHeaderMarketTopPt;

  @NonNull
  public final IclListMarketTopBinding iclListMarketTop;

  @NonNull
  public final ImageView imgChangeFormatView;

  @NonNull
  public final ImageView imgRotateDetailMarketTop;

  @NonNull
  public final ImageView ivFractionalShares;

  @NonNull
  public final SingleSelectToggleGroup layoutChangeAndPCTChange;

  @NonNull
  public final LinearLayout layoutExchangeLands;

  @NonNull
  public final LinearLayout layoutExchangePortrait;

  /**
   * layoutGridShimmer and layoutShimmer share one binding type but are separate instances bound to
   * different views, so changing one leaves the other alone.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutGridShimmer;

  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final LinearLayout marketTopContainer;

  /**
   * Typed as IclListBondBinding, so this field is a binding object and its child views come
   * through that binding's fields.
   */
  @NonNull
  public final IclListBondBinding rvCountersName;

  /**
   * Declared as CompoundButton, so any checkable button subclass in the layout matches.
   */
  @NonNull
  public final CompoundButton swItemCommon;

  @NonNull
  public final TextView tvBackMarketTop;

  /**
   * tvChangeMarketTop and tvPCTChangeMarketTop use the project's CustomMaterialToggleButton type;
   * the layout must declare that class for these fields to hold them.
   */
  @NonNull
  public final CustomMaterialToggleButton tvChangeMarketTop;

  @NonNull
  public final CustomMaterialToggleButton tvPCTChangeMarketTop;

  @NonNull
  public final TextView tvPageNotData;

  @NonNull
  public final TextView tvSortByMarketTop;

  @NonNull
  public final TextView tvWarrants;

  /**
   * Private so that only bind can call it, which is why every field can be marked non-null.
   */
  private MarketTopBaseFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull IclHeaderMarketTopPtBinding iclHeaderMarketTopPt, @NonNull IclListMarketTopBinding iclListMarketTop, @NonNull ImageView imgChangeFormatView, @NonNull ImageView imgRotateDetailMarketTop, @NonNull ImageView ivFractionalShares, @NonNull SingleSelectToggleGroup layoutChangeAndPCTChange, @NonNull LinearLayout layoutExchangeLands, @NonNull LinearLayout layoutExchangePortrait, @NonNull LayoutShimmerListBinding layoutGridShimmer, @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull LinearLayout marketTopContainer, @NonNull IclListBondBinding rvCountersName, @NonNull CompoundButton swItemCommon, @NonNull TextView tvBackMarketTop, @NonNull CustomMaterialToggleButton tvChangeMarketTop, @NonNull CustomMaterialToggleButton tvPCTChangeMarketTop, @NonNull TextView tvPageNotData, @NonNull TextView tvSortByMarketTop, @NonNull TextView tvWarrants) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.iclHeaderMarketTopPt = iclHeaderMarketTopPt;
    this.iclListMarketTop = iclListMarketTop;
    this.imgChangeFormatView = imgChangeFormatView;
    this.imgRotateDetailMarketTop = imgRotateDetailMarketTop;
    this.ivFractionalShares = ivFractionalShares;
    this.layoutChangeAndPCTChange = layoutChangeAndPCTChange;
    this.layoutExchangeLands = layoutExchangeLands;
    this.layoutExchangePortrait = layoutExchangePortrait;
    this.layoutGridShimmer = layoutGridShimmer;
    this.layoutShimmer = layoutShimmer;
    this.marketTopContainer = marketTopContainer;
    this.rvCountersName = rvCountersName;
    this.swItemCommon = swItemCommon;
    this.tvBackMarketTop = tvBackMarketTop;
    this.tvChangeMarketTop = tvChangeMarketTop;
    this.tvPCTChangeMarketTop = tvPCTChangeMarketTop;
    this.tvPageNotData = tvPageNotData;
    this.tvSortByMarketTop = tvSortByMarketTop;
    this.tvWarrants = tvWarrants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTopBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTopBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned, then adds it to parent only on request;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_top_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTopBaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it holds the first missing id; lookups
    // run in field order from btnBack to tvWarrants. ViewBindings.findChildViewById searches the
    // root's descendants, not the root itself.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iclHeaderMarketTopPt;
      // Included layouts are looked up as plain View, since only the include's root carries this
      // id, and then wrapped.
      View iclHeaderMarketTopPt = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderMarketTopPt == null) {
        break missingId;
      }
      // The nested binding is built at once, before any later id in the list is checked.
      IclHeaderMarketTopPtBinding binding_iclHeaderMarketTopPt = IclHeaderMarketTopPtBinding.bind(iclHeaderMarketTopPt);

      id = R.id.iclListMarketTop;
      View iclListMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (iclListMarketTop == null) {
        break missingId;
      }
      IclListMarketTopBinding binding_iclListMarketTop = IclListMarketTopBinding.bind(iclListMarketTop);

      id = R.id.imgChangeFormatView;
      ImageView imgChangeFormatView = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeFormatView == null) {
        break missingId;
      }

      id = R.id.imgRotateDetailMarketTop;
      ImageView imgRotateDetailMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRotateDetailMarketTop == null) {
        break missingId;
      }

      id = R.id.ivFractionalShares;
      ImageView ivFractionalShares = ViewBindings.findChildViewById(rootView, id);
      if (ivFractionalShares == null) {
        break missingId;
      }

      id = R.id.layoutChangeAndPCTChange;
      SingleSelectToggleGroup layoutChangeAndPCTChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAndPCTChange == null) {
        break missingId;
      }

      id = R.id.layoutExchangeLands;
      LinearLayout layoutExchangeLands = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangeLands == null) {
        break missingId;
      }

      id = R.id.layoutExchangePortrait;
      LinearLayout layoutExchangePortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangePortrait == null) {
        break missingId;
      }

      id = R.id.layoutGridShimmer;
      View layoutGridShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridShimmer == null) {
        break missingId;
      }
      // Each shimmer include has its own id and its own bind call, so the two fields never share
      // one view.
      LayoutShimmerListBinding binding_layoutGridShimmer = LayoutShimmerListBinding.bind(layoutGridShimmer);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.marketTopContainer;
      LinearLayout marketTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketTopContainer == null) {
        break missingId;
      }

      id = R.id.rvCountersName;
      View rvCountersName = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersName == null) {
        break missingId;
      }
      // The view found under rvCountersName is handed to IclListBondBinding.bind, which builds the
      // binding stored in that field.
      IclListBondBinding binding_rvCountersName = IclListBondBinding.bind(rvCountersName);

      id = R.id.swItemCommon;
      CompoundButton swItemCommon = ViewBindings.findChildViewById(rootView, id);
      if (swItemCommon == null) {
        break missingId;
      }

      id = R.id.tvBackMarketTop;
      TextView tvBackMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMarketTop == null) {
        break missingId;
      }

      id = R.id.tvChangeMarketTop;
      CustomMaterialToggleButton tvChangeMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMarketTop == null) {
        break missingId;
      }

      id = R.id.tvPCTChangeMarketTop;
      CustomMaterialToggleButton tvPCTChangeMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPCTChangeMarketTop == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.tvSortByMarketTop;
      TextView tvSortByMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByMarketTop == null) {
        break missingId;
      }

      id = R.id.tvWarrants;
      TextView tvWarrants = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrants == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's order; several share a type, such as the two
      // shimmer bindings and the two toggle buttons, so a swap would still compile. The root must
      // be a LinearLayout, or the cast throws.
      return new MarketTopBaseFragmentBinding((LinearLayout) rootView, btnBack, binding_iclHeaderMarketTopPt, binding_iclListMarketTop, imgChangeFormatView, imgRotateDetailMarketTop, ivFractionalShares, layoutChangeAndPCTChange, layoutExchangeLands, layoutExchangePortrait, binding_layoutGridShimmer, binding_layoutShimmer, marketTopContainer, binding_rvCountersName, swItemCommon, tvBackMarketTop, tvChangeMarketTop, tvPCTChangeMarketTop, tvPageNotData, tvSortByMarketTop, tvWarrants);
    }
    // Turns the remembered numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
