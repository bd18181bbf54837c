package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.CustomSwitch;

public final class FragmentSellScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * The binding only holds the container view; it adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView frgSearchFund;

  /**
   * Included layout exposed as its binding, so its inner views are reached through that binding's
   * fields and its root through getRoot.
   */
  @NonNull
  public final LayoutTextviewTradeTicketBinding iclFundSource;

  @NonNull
  public final LayoutInvestmentAmountBinding iclMinInvestField;

  @NonNull
  public final LayoutEdittextTradeTicketBinding iclNoOfUnit;

  @NonNull
  public final LayoutFundSourceBinding iclPaymentCurrency;

  /**
   * Typed as LinearLayout, so the view under this id must be one or the lookup's cast fails.
   */
  @NonNull
  public final LinearLayout layoutControlSell;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * This and layoutShimmerSearch share one binding type but wrap two different included views,
   * each bound separately in bind.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmerSearch;

  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final LayoutFundProductBinding layoutStockSearch;

  @NonNull
  public final ImageView productIcon;

  /**
   * Plain View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View progressSearch;

  @NonNull
  public final RecyclerView rvSearchCounter;

  /**
   * CustomSwitch is an app class; the lookup casts to it, so the view under switchRedeem must be
   * that type or a subclass.
   */
  @NonNull
  public final CustomSwitch switchRedeem;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableValue;

  /**
   * Editable field: the lookup casts this id to EditText, so the layout's view must be one.
   */
  @NonNull
  public final EditText tvItemChildTradeTicket;

  @NonNull
  public final TextView tvSWitchOutSell;

  @NonNull
  public final View viewLineSwitch;

  /**
   * Private; bind is the only caller and passes the included layouts as bindings rather than raw
   * views.
   */
  private FragmentSellScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch, @NonNull FragmentContainerView frgSearchFund, @NonNull LayoutTextviewTradeTicketBinding iclFundSource, @NonNull LayoutInvestmentAmountBinding iclMinInvestField, @NonNull LayoutEdittextTradeTicketBinding iclNoOfUnit, @NonNull LayoutFundSourceBinding iclPaymentCurrency, @NonNull LinearLayout layoutControlSell, @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutSearch, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmerSearch, @NonNull LayoutStockProductDialogBinding layoutStockProduct, @NonNull LayoutFundProductBinding layoutStockSearch, @NonNull ImageView productIcon, @NonNull View progressSearch, @NonNull RecyclerView rvSearchCounter, @NonNull CustomSwitch switchRedeem, @NonNull TextView tvAvailable, @NonNull TextView tvAvailableValue, @NonNull EditText tvItemChildTradeTicket, @NonNull TextView tvSWitchOutSell, @NonNull View viewLineSwitch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.frgSearchFund = frgSearchFund;
    this.iclFundSource = iclFundSource;
    this.iclMinInvestField = iclMinInvestField;
    this.iclNoOfUnit = iclNoOfUnit;
    this.iclPaymentCurrency = iclPaymentCurrency;
    this.layoutControlSell = layoutControlSell;
    this.layoutData = layoutData;
    this.layoutSearch = layoutSearch;
    this.layoutShimmer = layoutShimmer;
    this.layoutShimmerSearch = layoutShimmerSearch;
    this.layoutStockProduct = layoutStockProduct;
    this.layoutStockSearch = layoutStockSearch;
    this.productIcon = productIcon;
    this.progressSearch = progressSearch;
    this.rvSearchCounter = rvSearchCounter;
    this.switchRedeem = switchRedeem;
    this.tvAvailable = tvAvailable;
    this.tvAvailableValue = tvAvailableValue;
    this.tvItemChildTradeTicket = tvItemChildTradeTicket;
    this.tvSWitchOutSell = tvSWitchOutSell;
    this.viewLineSwitch = viewLineSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentSellScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs; parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_sell_screen, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent; a null parent with attachToParent true throws
      // here before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its check, so a break leaves id naming the missing view. If
    // layoutData is absent, the first six lookups and four include bindings succeed, then the
    // message names layoutData.
    missingId: {
      id = R.id.edtSearch;
      // The generic lookup casts to the declared type, so a view of another type under a known id
      // throws ClassCastException rather than breaking out.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frgSearchFund;
      FragmentContainerView frgSearchFund = ViewBindings.findChildViewById(rootView, id);
      if (frgSearchFund == null) {
        break missingId;
      }

      id = R.id.iclFundSource;
      // Fetched as a plain View; its type is checked by the included layout's own binding.
      View iclFundSource = ViewBindings.findChildViewById(rootView, id);
      if (iclFundSource == null) {
        break missingId;
      }
      // Bound immediately, so a view missing inside this include is reported before any later id
      // in this layout is checked.
      LayoutTextviewTradeTicketBinding binding_iclFundSource = LayoutTextviewTradeTicketBinding.bind(iclFundSource);

      id = R.id.iclMinInvestField;
      View iclMinInvestField = ViewBindings.findChildViewById(rootView, id);
      if (iclMinInvestField == null) {
        break missingId;
      }
      LayoutInvestmentAmountBinding binding_iclMinInvestField = LayoutInvestmentAmountBinding.bind(iclMinInvestField);

      id = R.id.iclNoOfUnit;
      View iclNoOfUnit = ViewBindings.findChildViewById(rootView, id);
      if (iclNoOfUnit == null) {
        break missingId;
      }
      LayoutEdittextTradeTicketBinding binding_iclNoOfUnit = LayoutEdittextTradeTicketBinding.bind(iclNoOfUnit);

      id = R.id.iclPaymentCurrency;
      View iclPaymentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (iclPaymentCurrency == null) {
        break missingId;
      }
      LayoutFundSourceBinding binding_iclPaymentCurrency = LayoutFundSourceBinding.bind(iclPaymentCurrency);

      id = R.id.layoutControlSell;
      LinearLayout layoutControlSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlSell == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Each include is bound from its own view, so the two shimmer bindings never share views
      // even though their types match.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.layoutShimmerSearch;
      View layoutShimmerSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerSearch == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmerSearch = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmerSearch);

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      id = R.id.layoutStockSearch;
      View layoutStockSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockSearch == null) {
        break missingId;
      }
      // Binding is done through LayoutFundProductBinding, so the include must contain that
      // layout's required views or this call throws.
      LayoutFundProductBinding binding_layoutStockSearch = LayoutFundProductBinding.bind(layoutStockSearch);

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.progressSearch;
      View progressSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchCounter;
      RecyclerView rvSearchCounter = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCounter == null) {
        break missingId;
      }

      id = R.id.switchRedeem;
      CustomSwitch switchRedeem = ViewBindings.findChildViewById(rootView, id);
      if (switchRedeem == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvAvailableValue;
      TextView tvAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableValue == null) {
        break missingId;
      }

      id = R.id.tvItemChildTradeTicket;
      EditText tvItemChildTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildTradeTicket == null) {
        break missingId;
      }

      id = R.id.tvSWitchOutSell;
      TextView tvSWitchOutSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSWitchOutSell == null) {
        break missingId;
      }

      id = R.id.viewLineSwitch;
      View viewLineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot; any other root type fails here after
      // all lookups have passed.
      return new FragmentSellScreenBinding((LinearLayout) rootView, edtSearch, frgSearchFund, binding_iclFundSource, binding_iclMinInvestField, binding_iclNoOfUnit, binding_iclPaymentCurrency, layoutControlSell, layoutData, layoutSearch, binding_layoutShimmer, binding_layoutShimmerSearch, binding_layoutStockProduct, binding_layoutStockSearch, productIcon, progressSearch, rvSearchCounter, switchRedeem, tvAvailable, tvAvailableValue, tvItemChildTradeTicket, tvSWitchOutSell, viewLineSwitch);
    }
    // getResourceName turns the numeric id into its full name for the message; it throws instead
    // if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
