/*
 * Wraps the views of the fragment_trade_ticket_h_k_screen layout so callers can reach them through
 * typed fields instead of repeated lookups. Callers either use one of the inflate methods, which
 * build the view tree and pass it to bind, or call bind directly on a tree that already exists.
 * bind resolves each required child in a fixed order and wraps the four included sub-layouts in
 * their own binding classes. It builds the instance only when every lookup succeeds, and otherwise
 * throws with the first ID it could not find. All fields are final and are set once by the private
 * constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, so every field below is non-null once an object exists.
 */
public final class FragmentTradeTicketHKScreenBinding implements ViewBinding {
  /**
   * The top view of the tree; bind casts the root it receives to LinearLayout, so a tree with any
   * other root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclGrossValueTBSFooterBinding iclGrossValueTBSFooter;

  @NonNull
  public final IclTBSHeaderBinding iclTBSHeader;

  @NonNull
  public final LayoutDelayPriceLabelBinding iclTradeTicketHKDelayPrice;

  @NonNull
  public final LayoutStockProductBinding layoutStockProduct;

  @NonNull
  public final ViewGroup llContentBuySell;

  @NonNull
  public final TabLayout tlMarketTypeTBS;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPlaceBuySell;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final ViewPager2 vpgTBS;

  /**
   * Stores the resolved views as given; because it is private, it can be reached only after bind's
   * null checks have passed.
   */
  private FragmentTradeTicketHKScreenBinding(@NonNull LinearLayout rootView, @NonNull IclGrossValueTBSFooterBinding iclGrossValueTBSFooter, @NonNull IclTBSHeaderBinding iclTBSHeader, @NonNull LayoutDelayPriceLabelBinding iclTradeTicketHKDelayPrice, @NonNull LayoutStockProductBinding layoutStockProduct, @NonNull ViewGroup llContentBuySell, @NonNull TabLayout tlMarketTypeTBS, @NonNull TextView tvBuy, @NonNull TextView tvPlaceBuySell, @NonNull TextView tvSell, @NonNull ViewPager2 vpgTBS) {
    this.rootView = rootView;
    this.iclGrossValueTBSFooter = iclGrossValueTBSFooter;
    this.iclTBSHeader = iclTBSHeader;
    this.iclTradeTicketHKDelayPrice = iclTradeTicketHKDelayPrice;
    this.layoutStockProduct = layoutStockProduct;
    this.llContentBuySell = llContentBuySell;
    this.tlMarketTypeTBS = tlMarketTypeTBS;
    this.tvBuy = tvBuy;
    this.tvPlaceBuySell = tvPlaceBuySell;
    this.tvSell = tvSell;
    this.vpgTBS = vpgTBS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeTicketHKScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so layout parameters can be resolved, and never lets the
   * inflater attach. The root is added with addView when attachToParent is true, so parent must be
   * non-null in that case or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentTradeTicketHKScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trade_ticket_h_k_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeTicketHKScreenBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iclGrossValueTBSFooter;
      View iclGrossValueTBSFooter = ViewBindings.findChildViewById(rootView, id);
      if (iclGrossValueTBSFooter == null) {
        break missingId;
      }
      // Binding the include at this point means a missing child inside it fails in the nested bind
      // before any later ID in this method is checked.
      IclGrossValueTBSFooterBinding binding_iclGrossValueTBSFooter = IclGrossValueTBSFooterBinding.bind(iclGrossValueTBSFooter);

      id = R.id.iclTBSHeader;
      View iclTBSHeader = ViewBindings.findChildViewById(rootView, id);
      if (iclTBSHeader == null) {
        break missingId;
      }
      IclTBSHeaderBinding binding_iclTBSHeader = IclTBSHeaderBinding.bind(iclTBSHeader);

      id = R.id.iclTradeTicketHKDelayPrice;
      View iclTradeTicketHKDelayPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketHKDelayPrice == null) {
        break missingId;
      }
      LayoutDelayPriceLabelBinding binding_iclTradeTicketHKDelayPrice = LayoutDelayPriceLabelBinding.bind(iclTradeTicketHKDelayPrice);

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductBinding binding_layoutStockProduct = LayoutStockProductBinding.bind(layoutStockProduct);

      id = R.id.llContentBuySell;
      ViewGroup llContentBuySell = ViewBindings.findChildViewById(rootView, id);
      if (llContentBuySell == null) {
        break missingId;
      }

      id = R.id.tlMarketTypeTBS;
      TabLayout tlMarketTypeTBS = ViewBindings.findChildViewById(rootView, id);
      if (tlMarketTypeTBS == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvPlaceBuySell;
      TextView tvPlaceBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceBuySell == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.vpgTBS;
      ViewPager2 vpgTBS = ViewBindings.findChildViewById(rootView, id);
      if (vpgTBS == null) {
        break missingId;
      }

      return new FragmentTradeTicketHKScreenBinding((LinearLayout) rootView, binding_iclGrossValueTBSFooter, binding_iclTBSHeader, binding_iclTradeTicketHKDelayPrice, binding_layoutStockProduct, llContentBuySell, tlMarketTypeTBS, tvBuy, tvPlaceBuySell, tvSell, vpgTBS);
    }
    // Example: if every lookup up to tvPlaceBuySell succeeds and tvSell returns null, id still
    // holds R.id.tvSell, so its full resource name goes into the message. getResourceName itself
    // throws if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
