/*
 * Binds the fragment_positions_position_detail layout, the largest holder here. It has two chart
 * containers, a FragmentContainerView, a HeaderBarView, an expand ImageView, three included
 * layouts with their own bindings (InclNewOrderHeaderBinding, LayoutButtonTradeBinding and
 * TcMarketDepthBinding) and a run of TextViews. inflate builds the view tree under a LinearLayout
 * root. bind walks every id in declaration order and builds the holder only if all are present;
 * otherwise it throws a NullPointerException naming the first id it could not find. Callers reach
 * each view through the public final fields and hand getRoot to the hosting fragment.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.HeaderBarView;

public final class FragmentPositionsPositionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as ViewGroup, so the layout may use any container type for this id, but the view
   * found must be a ViewGroup or the assignment in bind fails.
   */
  @NonNull
  public final ViewGroup bigChartContainer;

  /**
   * The FragmentContainerView that the host can place a child fragment into. Only the view is held
   * here, not any fragment.
   */
  @NonNull
  public final FragmentContainerView frgFullChart;

  @NonNull
  public final HeaderBarView header;

  /**
   * A nested InclNewOrderHeaderBinding over the child with id inclOrderConfirmationHeader. It uses
   * the same binding class as the new-order screen's header include.
   */
  @NonNull
  public final InclNewOrderHeaderBinding inclOrderConfirmationHeader;

  @NonNull
  public final ImageView ivExpandTradingView;

  /**
   * A nested LayoutButtonTradeBinding over the child with id lnFooterTrade; the views inside it
   * are reached through this field.
   */
  @NonNull
  public final LayoutButtonTradeBinding lnFooterTrade;

  /**
   * Like bigChartContainer, this is held as a plain ViewGroup, so its concrete container type can
   * change without touching this class.
   */
  @NonNull
  public final ViewGroup miniChartContainer;

  /**
   * A nested TcMarketDepthBinding over the child with id tcMarketDepth.
   */
  @NonNull
  public final TcMarketDepthBinding tcMarketDepth;

  @NonNull
  public final TextView tvBuy1;

  @NonNull
  public final TextView tvBvol1;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContractSize;

  @NonNull
  public final TextView tvDelta;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvGamma;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvIv;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvOpenInterest;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvPriceDelay;

  @NonNull
  public final TextView tvRho;

  @NonNull
  public final TextView tvSell1;

  @NonNull
  public final TextView tvStrike;

  @NonNull
  public final TextView tvSvol1;

  @NonNull
  public final TextView tvTheta;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVega;

  @NonNull
  public final TextView tvVol;

  private FragmentPositionsPositionDetailBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup bigChartContainer, @NonNull FragmentContainerView frgFullChart, @NonNull HeaderBarView header, @NonNull InclNewOrderHeaderBinding inclOrderConfirmationHeader, @NonNull ImageView ivExpandTradingView, @NonNull LayoutButtonTradeBinding lnFooterTrade, @NonNull ViewGroup miniChartContainer, @NonNull TcMarketDepthBinding tcMarketDepth, @NonNull TextView tvBuy1, @NonNull TextView tvBvol1, @NonNull TextView tvClose, @NonNull TextView tvContractSize, @NonNull TextView tvDelta, @NonNull TextView tvExpiryDate, @NonNull TextView tvGamma, @NonNull TextView tvHigh, @NonNull TextView tvIv, @NonNull TextView tvLow, @NonNull TextView tvOpenInterest, @NonNull TextView tvOpenPrice, @NonNull TextView tvPriceDelay, @NonNull TextView tvRho, @NonNull TextView tvSell1, @NonNull TextView tvStrike, @NonNull TextView tvSvol1, @NonNull TextView tvTheta, @NonNull TextView tvType, @NonNull TextView tvVega, @NonNull TextView tvVol) {
    this.rootView = rootView;
    this.bigChartContainer = bigChartContainer;
    this.frgFullChart = frgFullChart;
    this.header = header;
    this.inclOrderConfirmationHeader = inclOrderConfirmationHeader;
    this.ivExpandTradingView = ivExpandTradingView;
    this.lnFooterTrade = lnFooterTrade;
    this.miniChartContainer = miniChartContainer;
    this.tcMarketDepth = tcMarketDepth;
    this.tvBuy1 = tvBuy1;
    this.tvBvol1 = tvBvol1;
    this.tvClose = tvClose;
    this.tvContractSize = tvContractSize;
    this.tvDelta = tvDelta;
    this.tvExpiryDate = tvExpiryDate;
    this.tvGamma = tvGamma;
    this.tvHigh = tvHigh;
    this.tvIv = tvIv;
    this.tvLow = tvLow;
    this.tvOpenInterest = tvOpenInterest;
    this.tvOpenPrice = tvOpenPrice;
    this.tvPriceDelay = tvPriceDelay;
    this.tvRho = tvRho;
    this.tvSell1 = tvSell1;
    this.tvStrike = tvStrike;
    this.tvSvol1 = tvSvol1;
    this.tvTheta = tvTheta;
    this.tvType = tvType;
    this.tvVega = tvVega;
    this.tvVol = tvVol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionsPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionsPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. When attachToParent is true, the addView below
    // does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_positions_position_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionsPositionDetailBinding bind(@NonNull View rootView) {
    int id;
    // All thirty lookups share this block, so one error path serves every field. The id variable
    // always holds the id of the lookup that broke out.
    missingId: {
      id = R.id.bigChartContainer;
      // The generic result is cast to ViewGroup on assignment, so a non-container view with this
      // id throws ClassCastException rather than the missing-id error.
      ViewGroup bigChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigChartContainer == null) {
        break missingId;
      }

      id = R.id.frgFullChart;
      FragmentContainerView frgFullChart = ViewBindings.findChildViewById(rootView, id);
      if (frgFullChart == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderBarView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inclOrderConfirmationHeader;
      View inclOrderConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (inclOrderConfirmationHeader == null) {
        break missingId;
      }
      // The include is bound at once, so an id missing inside InclNewOrderHeaderBinding is
      // reported before any later field in this layout is checked.
      InclNewOrderHeaderBinding binding_inclOrderConfirmationHeader = InclNewOrderHeaderBinding.bind(inclOrderConfirmationHeader);

      id = R.id.ivExpandTradingView;
      ImageView ivExpandTradingView = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandTradingView == null) {
        break missingId;
      }

      id = R.id.lnFooterTrade;
      View lnFooterTrade = ViewBindings.findChildViewById(rootView, id);
      if (lnFooterTrade == null) {
        break missingId;
      }
      // Same nested step for the trade footer: LayoutButtonTradeBinding does its own lookups on
      // the found child.
      LayoutButtonTradeBinding binding_lnFooterTrade = LayoutButtonTradeBinding.bind(lnFooterTrade);

      id = R.id.miniChartContainer;
      ViewGroup miniChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniChartContainer == null) {
        break missingId;
      }

      id = R.id.tcMarketDepth;
      View tcMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (tcMarketDepth == null) {
        break missingId;
      }
      // The third and last nested binding, made before the TextView lookups begin.
      TcMarketDepthBinding binding_tcMarketDepth = TcMarketDepthBinding.bind(tcMarketDepth);

      // From here on, every lookup is a TextView, checked in the order the fields are declared.
      // For example, a layout missing both tvRho and tvVol reports tvRho, because it is looked up
      // first.
      id = R.id.tvBuy1;
      TextView tvBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy1 == null) {
        break missingId;
      }

      id = R.id.tvBvol1;
      TextView tvBvol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBvol1 == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvContractSize;
      TextView tvContractSize = ViewBindings.findChildViewById(rootView, id);
      if (tvContractSize == null) {
        break missingId;
      }

      id = R.id.tvDelta;
      TextView tvDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvDelta == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvGamma;
      TextView tvGamma = ViewBindings.findChildViewById(rootView, id);
      if (tvGamma == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvIv;
      TextView tvIv = ViewBindings.findChildViewById(rootView, id);
      if (tvIv == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvOpenInterest;
      TextView tvOpenInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenInterest == null) {
        break missingId;
      }

      id = R.id.tvOpenPrice;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDelay;
      TextView tvPriceDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDelay == null) {
        break missingId;
      }

      id = R.id.tvRho;
      TextView tvRho = ViewBindings.findChildViewById(rootView, id);
      if (tvRho == null) {
        break missingId;
      }

      id = R.id.tvSell1;
      TextView tvSell1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSell1 == null) {
        break missingId;
      }

      id = R.id.tvStrike;
      TextView tvStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvStrike == null) {
        break missingId;
      }

      id = R.id.tvSvol1;
      TextView tvSvol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSvol1 == null) {
        break missingId;
      }

      id = R.id.tvTheta;
      TextView tvTheta = ViewBindings.findChildViewById(rootView, id);
      if (tvTheta == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVega;
      TextView tvVega = ViewBindings.findChildViewById(rootView, id);
      if (tvVega == null) {
        break missingId;
      }

      id = R.id.tvVol;
      TextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The root must be a LinearLayout for this
      // cast, or ClassCastException is thrown.
      return new FragmentPositionsPositionDetailBinding((LinearLayout) rootView, bigChartContainer, frgFullChart, header, binding_inclOrderConfirmationHeader, ivExpandTradingView, binding_lnFooterTrade, miniChartContainer, binding_tcMarketDepth, tvBuy1, tvBvol1, tvClose, tvContractSize, tvDelta, tvExpiryDate, tvGamma, tvHigh, tvIv, tvLow, tvOpenInterest, tvOpenPrice, tvPriceDelay, tvRho, tvSell1, tvStrike, tvSvol1, tvTheta, tvType, tvVega, tvVol);
    }
    // Resolves the leftover id to its resource name, so the exception message names the missing
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
