/*
 * Holds typed references to the id-bearing views of the dialog_oustanding_bonds_detail layout, so
 * callers can fill the dialog without repeated lookups. A caller either uses inflate, which builds
 * the view tree and hands its root to bind, or passes an already inflated root straight to bind.
 * bind looks up each required child in a fixed order and wraps each included sub-layout in its own
 * binding class. It builds the instance only once every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. All fields are final and set once, so an instance never
 * changes which views it points to.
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

import com.fenlaza.pmobile3.R;

public final class DialogOustandingBondsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root it is given to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTradeOP;

  /**
   * Each icl field wraps one included row in its own IclItemOrderDetailBinding, so that row's
   * inner views are reached through the nested binding, not through this class.
   */
  @NonNull
  public final IclItemOrderDetailBinding iclDueDate;

  @NonNull
  public final IclItemOrderDetailBinding iclExchangeRate;

  @NonNull
  public final IclItemOrderDetailBinding iclPaymentMode;

  @NonNull
  public final IclItemOrderDetailBinding iclPrice;

  @NonNull
  public final IclItemOrderDetailBinding iclQuantity;

  @NonNull
  public final IclItemOrderDetailBinding iclSettlementAmount;

  /**
   * Both contract fields share the ItemOutstandingPositionContractsBinding type, but each is bound
   * to its own include and so points at a separate set of views.
   */
  @NonNull
  public final ItemOutstandingPositionContractsBinding layoutContractDate;

  @NonNull
  public final ItemOutstandingPositionContractsBinding layoutContractNo;

  @NonNull
  public final LayoutBondsProductDialogBinding layoutProduct;

  @NonNull
  public final TextView tvCloseDialog;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private DialogOustandingBondsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTradeOP, @NonNull IclItemOrderDetailBinding iclDueDate, @NonNull IclItemOrderDetailBinding iclExchangeRate, @NonNull IclItemOrderDetailBinding iclPaymentMode, @NonNull IclItemOrderDetailBinding iclPrice, @NonNull IclItemOrderDetailBinding iclQuantity, @NonNull IclItemOrderDetailBinding iclSettlementAmount, @NonNull ItemOutstandingPositionContractsBinding layoutContractDate, @NonNull ItemOutstandingPositionContractsBinding layoutContractNo, @NonNull LayoutBondsProductDialogBinding layoutProduct, @NonNull TextView tvCloseDialog) {
    this.rootView = rootView;
    this.btnTradeOP = btnTradeOP;
    this.iclDueDate = iclDueDate;
    this.iclExchangeRate = iclExchangeRate;
    this.iclPaymentMode = iclPaymentMode;
    this.iclPrice = iclPrice;
    this.iclQuantity = iclQuantity;
    this.iclSettlementAmount = iclSettlementAmount;
    this.layoutContractDate = layoutContractDate;
    this.layoutContractNo = layoutContractNo;
    this.layoutProduct = layoutProduct;
    this.tvCloseDialog = tvCloseDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOustandingBondsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOustandingBondsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved for that container, while attach is
    // always false here. The root is then added by hand only when attachToParent is true, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_oustanding_bonds_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOustandingBondsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the labeled block it still holds the id
    // that was not found. If two ids are missing, the one earlier in this order is the one
    // reported.
    missingId: {
      id = R.id.btnTradeOP;
      // findChildViewById searches the root's descendants and returns the view typed by the
      // variable it is assigned to. A view with this id but another type throws ClassCastException
      // here.
      TextView btnTradeOP = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeOP == null) {
        break missingId;
      }

      id = R.id.iclDueDate;
      View iclDueDate = ViewBindings.findChildViewById(rootView, id);
      if (iclDueDate == null) {
        break missingId;
      }
      // The nested bind may itself throw if the included layout lacks one of its own children;
      // that happens before any later id here is checked.
      IclItemOrderDetailBinding binding_iclDueDate = IclItemOrderDetailBinding.bind(iclDueDate);

      id = R.id.iclExchangeRate;
      View iclExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (iclExchangeRate == null) {
        break missingId;
      }
      IclItemOrderDetailBinding binding_iclExchangeRate = IclItemOrderDetailBinding.bind(iclExchangeRate);

      id = R.id.iclPaymentMode;
      View iclPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (iclPaymentMode == null) {
        break missingId;
      }
      IclItemOrderDetailBinding binding_iclPaymentMode = IclItemOrderDetailBinding.bind(iclPaymentMode);

      id = R.id.iclPrice;
      View iclPrice = ViewBindings.findChildViewById(rootView, id);
      if (iclPrice == null) {
        break missingId;
      }
      IclItemOrderDetailBinding binding_iclPrice = IclItemOrderDetailBinding.bind(iclPrice);

      id = R.id.iclQuantity;
      View iclQuantity = ViewBindings.findChildViewById(rootView, id);
      if (iclQuantity == null) {
        break missingId;
      }
      IclItemOrderDetailBinding binding_iclQuantity = IclItemOrderDetailBinding.bind(iclQuantity);

      id = R.id.iclSettlementAmount;
      View iclSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (iclSettlementAmount == null) {
        break missingId;
      }
      IclItemOrderDetailBinding binding_iclSettlementAmount = IclItemOrderDetailBinding.bind(iclSettlementAmount);

      id = R.id.layoutContractDate;
      View layoutContractDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractDate == null) {
        break missingId;
      }
      ItemOutstandingPositionContractsBinding binding_layoutContractDate = ItemOutstandingPositionContractsBinding.bind(layoutContractDate);

      id = R.id.layoutContractNo;
      View layoutContractNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractNo == null) {
        break missingId;
      }
      ItemOutstandingPositionContractsBinding binding_layoutContractNo = ItemOutstandingPositionContractsBinding.bind(layoutContractNo);

      id = R.id.layoutProduct;
      View layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }
      LayoutBondsProductDialogBinding binding_layoutProduct = LayoutBondsProductDialogBinding.bind(layoutProduct);

      id = R.id.tvCloseDialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new DialogOustandingBondsDetailBinding((LinearLayout) rootView, btnTradeOP, binding_iclDueDate, binding_iclExchangeRate, binding_iclPaymentMode, binding_iclPrice, binding_iclQuantity, binding_iclSettlementAmount, binding_layoutContractDate, binding_layoutContractNo, binding_layoutProduct, tvCloseDialog);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
