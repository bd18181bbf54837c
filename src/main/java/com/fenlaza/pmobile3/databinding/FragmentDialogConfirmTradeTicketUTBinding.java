/*
 * Builds a typed handle onto the unit trust trade confirmation dialog, including its password
 * field, checkbox block and several included content sections. Either inflate overload inflates
 * the layout and passes the root to bind, and bind is the only caller of the private constructor.
 * bind resolves twenty-one required children in a fixed order. Included sub-layouts become nested
 * binding objects, while plain views are stored directly. The first id that cannot be found ends
 * the lookup with a NullPointerException carrying that id's resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentDialogConfirmTradeTicketUTBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that class before storing it;
   * getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and the TextInputLayout stored in tvPasswordConfirmation are looked up
   * separately by their own ids, so each must carry its own id in the layout.
   */
  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final LayoutCheckboxDialogConfirmTradeticketBinding iclCheckBox;

  @NonNull
  public final LayoutContentTradeTicketDialogBinding iclSwitchIn;

  /**
   * iclTopCounterSwitch and layoutStockProduct use the same binding class on two different include
   * roots, so each holds its own set of inner views.
   */
  @NonNull
  public final LayoutStockProductDialogBinding iclTopCounterSwitch;

  @NonNull
  public final LayoutContentTradeTicketDialogBinding iclTradeTicketFundContent;

  @NonNull
  public final AppCompatImageView imgCloseDialog;

  @NonNull
  public final ImageView imgNoticeLineDot1;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LayoutStockProductDialogBinding layoutStockProduct;

  @NonNull
  public final LinearLayout llButtonConfirm;

  /**
   * llStockProduct and llTopCounter are stored as plain ConstraintLayouts with no nested binding,
   * so only the container itself is reachable through these fields.
   */
  @NonNull
  public final ConstraintLayout llStockProduct;

  @NonNull
  public final ConstraintLayout llTopCounter;

  @NonNull
  public final LinearLayoutCompat lnNoticeLine1;

  @NonNull
  public final LinearLayoutCompat lnNoticeLine2;

  @NonNull
  public final TextView tvActionFund;

  @NonNull
  public final TextView tvActionSwitchIn;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderAmount2;

  @NonNull
  public final TextView tvOrderConfirmation;

  @NonNull
  public final TextInputLayout tvPasswordConfirmation;

  @NonNull
  public final TextView tvTradeTicketConfirm;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private FragmentDialogConfirmTradeTicketUTBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtPassword,
      @NonNull LayoutCheckboxDialogConfirmTradeticketBinding iclCheckBox,
      @NonNull LayoutContentTradeTicketDialogBinding iclSwitchIn,
      @NonNull LayoutStockProductDialogBinding iclTopCounterSwitch,
      @NonNull LayoutContentTradeTicketDialogBinding iclTradeTicketFundContent,
      @NonNull AppCompatImageView imgCloseDialog, @NonNull ImageView imgNoticeLineDot1,
      @NonNull LinearLayout layout, @NonNull LayoutStockProductDialogBinding layoutStockProduct,
      @NonNull LinearLayout llButtonConfirm, @NonNull ConstraintLayout llStockProduct,
      @NonNull ConstraintLayout llTopCounter, @NonNull LinearLayoutCompat lnNoticeLine1,
      @NonNull LinearLayoutCompat lnNoticeLine2, @NonNull TextView tvActionFund,
      @NonNull TextView tvActionSwitchIn, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderAmount2, @NonNull TextView tvOrderConfirmation,
      @NonNull TextInputLayout tvPasswordConfirmation, @NonNull TextView tvTradeTicketConfirm) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.iclCheckBox = iclCheckBox;
    this.iclSwitchIn = iclSwitchIn;
    this.iclTopCounterSwitch = iclTopCounterSwitch;
    this.iclTradeTicketFundContent = iclTradeTicketFundContent;
    this.imgCloseDialog = imgCloseDialog;
    this.imgNoticeLineDot1 = imgNoticeLineDot1;
    this.layout = layout;
    this.layoutStockProduct = layoutStockProduct;
    this.llButtonConfirm = llButtonConfirm;
    this.llStockProduct = llStockProduct;
    this.llTopCounter = llTopCounter;
    this.lnNoticeLine1 = lnNoticeLine1;
    this.lnNoticeLine2 = lnNoticeLine2;
    this.tvActionFund = tvActionFund;
    this.tvActionSwitchIn = tvActionSwitchIn;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderAmount2 = tvOrderAmount2;
    this.tvOrderConfirmation = tvOrderConfirmation;
    this.tvPasswordConfirmation = tvPasswordConfirmation;
    this.tvTradeTicketConfirm = tvTradeTicketConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater drops the layout_* attributes of the XML root,
   * because no parent exists to build LayoutParams from.
   */
  @NonNull
  public static FragmentDialogConfirmTradeTicketUTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogConfirmTradeTicketUTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so the inflater returns the
    // layout root; the parent still supplies its LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_dialog_confirm_trade_ticket_u_t, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogConfirmTradeTicketUTBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order. For example, if tvOrderAmount2 is absent, the first seventeen
    // lookups succeed and the eighteenth breaks out. The message then names tvOrderAmount2, and
    // the five nested bindings already built are dropped.
    missingId: {
      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iclCheckBox;
      View iclCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (iclCheckBox == null) {
        break missingId;
      }
      // The included root is found as a plain View and then bound by its own binding class, which
      // resolves the views inside the include.
      LayoutCheckboxDialogConfirmTradeticketBinding binding_iclCheckBox = LayoutCheckboxDialogConfirmTradeticketBinding.bind(iclCheckBox);

      id = R.id.iclSwitchIn;
      View iclSwitchIn = ViewBindings.findChildViewById(rootView, id);
      if (iclSwitchIn == null) {
        break missingId;
      }
      // iclSwitchIn and iclTradeTicketFundContent both use LayoutContentTradeTicketDialogBinding;
      // the distinct ids keep the two includes apart.
      LayoutContentTradeTicketDialogBinding binding_iclSwitchIn = LayoutContentTradeTicketDialogBinding.bind(iclSwitchIn);

      id = R.id.iclTopCounterSwitch;
      View iclTopCounterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iclTopCounterSwitch == null) {
        break missingId;
      }
      LayoutStockProductDialogBinding binding_iclTopCounterSwitch = LayoutStockProductDialogBinding.bind(iclTopCounterSwitch);

      id = R.id.iclTradeTicketFundContent;
      View iclTradeTicketFundContent = ViewBindings.findChildViewById(rootView, id);
      if (iclTradeTicketFundContent == null) {
        break missingId;
      }
      LayoutContentTradeTicketDialogBinding binding_iclTradeTicketFundContent = LayoutContentTradeTicketDialogBinding.bind(iclTradeTicketFundContent);

      id = R.id.imgCloseDialog;
      AppCompatImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.imgNoticeLineDot1;
      ImageView imgNoticeLineDot1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticeLineDot1 == null) {
        break missingId;
      }

      // The id named layout is looked up like any other and must sit on a LinearLayout, since the
      // assignment casts the result to that class.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutStockProduct;
      View layoutStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockProduct == null) {
        break missingId;
      }
      LayoutStockProductDialogBinding binding_layoutStockProduct = LayoutStockProductDialogBinding.bind(layoutStockProduct);

      id = R.id.llButtonConfirm;
      LinearLayout llButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llButtonConfirm == null) {
        break missingId;
      }

      id = R.id.llStockProduct;
      ConstraintLayout llStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (llStockProduct == null) {
        break missingId;
      }

      id = R.id.llTopCounter;
      ConstraintLayout llTopCounter = ViewBindings.findChildViewById(rootView, id);
      if (llTopCounter == null) {
        break missingId;
      }

      id = R.id.lnNoticeLine1;
      LinearLayoutCompat lnNoticeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (lnNoticeLine1 == null) {
        break missingId;
      }

      id = R.id.lnNoticeLine2;
      LinearLayoutCompat lnNoticeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (lnNoticeLine2 == null) {
        break missingId;
      }

      id = R.id.tvActionFund;
      TextView tvActionFund = ViewBindings.findChildViewById(rootView, id);
      if (tvActionFund == null) {
        break missingId;
      }

      id = R.id.tvActionSwitchIn;
      TextView tvActionSwitchIn = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSwitchIn == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount2;
      TextView tvOrderAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount2 == null) {
        break missingId;
      }

      id = R.id.tvOrderConfirmation;
      TextView tvOrderConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirmation == null) {
        break missingId;
      }

      id = R.id.tvPasswordConfirmation;
      // A view found under this id that is not a TextInputLayout fails with ClassCastException at
      // this assignment, not with the missing-view error.
      TextInputLayout tvPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketConfirm;
      TextView tvTradeTicketConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketConfirm == null) {
        break missingId;
      }

      // Only reached once all twenty-one children exist; casting the root throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentDialogConfirmTradeTicketUTBinding((ConstraintLayout) rootView, edtPassword,
          binding_iclCheckBox, binding_iclSwitchIn, binding_iclTopCounterSwitch,
          binding_iclTradeTicketFundContent, imgCloseDialog, imgNoticeLineDot1, layout,
          binding_layoutStockProduct, llButtonConfirm, llStockProduct, llTopCounter,
          lnNoticeLine1, lnNoticeLine2, tvActionFund, tvActionSwitchIn, tvOrderAmount,
          tvOrderAmount2, tvOrderConfirmation, tvPasswordConfirmation, tvTradeTicketConfirm);
    }
    // getResourceName turns the numeric id held in id into package:type/entry text, so the message
    // names the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
