/*
 * Binds the dialog_withdraw_amen_future layout, a LinearLayout root holding OK and cancel
 * TextViews, several LinearLayout containers, password, price and quantity inputs, an eye
 * ImageView beside the password and a divider View. The inflate methods produce the view tree and
 * delegate to bind. bind resolves nineteen children one after another and stops at the first
 * missing one. Every field is final and set once in the private constructor, so callers receive
 * either a binding with all references filled or an exception naming the absent ID.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogWithdrawAmenFutureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelDialog;

  @NonNull
  public final TextView btnOkDialog;

  /**
   * The five LinearLayout containers are stored as distinct views, so each section can be shown,
   * hidden or filled on its own through these references.
   */
  @NonNull
  public final LinearLayout containerAmend;

  @NonNull
  public final LinearLayout containerAmendFxInvest;

  @NonNull
  public final LinearLayout containerOCOPriceValue;

  @NonNull
  public final LinearLayout containerQuantityToValue;

  @NonNull
  public final LinearLayout containerWithdraw;

  @NonNull
  public final EditText etPassword;

  /**
   * Despite its prefix, this field is typed TextView, unlike etPassword, etPriceValueFxInvest and
   * etQuantityValue, so EditText-only methods need a cast.
   */
  @NonNull
  public final TextView etPriceValue;

  @NonNull
  public final EditText etPriceValueFxInvest;

  @NonNull
  public final EditText etQuantityValue;

  @NonNull
  public final ImageView imgEyePassword;

  @NonNull
  public final TextView tvContentWithdraw;

  @NonNull
  public final TextView tvLabelPassword;

  @NonNull
  public final TextView tvQuantityFToValue;

  @NonNull
  public final TextView tvQuantityFromValue;

  @NonNull
  public final TextView tvTitleAlert;

  @NonNull
  public final TextView tvTitleAmend;

  /**
   * Typed as plain View, so only View methods such as visibility or background changes are
   * available on it.
   */
  @NonNull
  public final View viewLinePassword;

  /**
   * The argument order must match the call at the end of bind; since many parameters share the
   * TextView or LinearLayout type, a swapped pair would still compile.
   */
  private DialogWithdrawAmenFutureBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelDialog, @NonNull TextView btnOkDialog, @NonNull LinearLayout containerAmend, @NonNull LinearLayout containerAmendFxInvest, @NonNull LinearLayout containerOCOPriceValue, @NonNull LinearLayout containerQuantityToValue, @NonNull LinearLayout containerWithdraw, @NonNull EditText etPassword, @NonNull TextView etPriceValue, @NonNull EditText etPriceValueFxInvest, @NonNull EditText etQuantityValue, @NonNull ImageView imgEyePassword, @NonNull TextView tvContentWithdraw, @NonNull TextView tvLabelPassword, @NonNull TextView tvQuantityFToValue, @NonNull TextView tvQuantityFromValue, @NonNull TextView tvTitleAlert, @NonNull TextView tvTitleAmend, @NonNull View viewLinePassword) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnOkDialog = btnOkDialog;
    this.containerAmend = containerAmend;
    this.containerAmendFxInvest = containerAmendFxInvest;
    this.containerOCOPriceValue = containerOCOPriceValue;
    this.containerQuantityToValue = containerQuantityToValue;
    this.containerWithdraw = containerWithdraw;
    this.etPassword = etPassword;
    this.etPriceValue = etPriceValue;
    this.etPriceValueFxInvest = etPriceValueFxInvest;
    this.etQuantityValue = etQuantityValue;
    this.imgEyePassword = imgEyePassword;
    this.tvContentWithdraw = tvContentWithdraw;
    this.tvLabelPassword = tvLabelPassword;
    this.tvQuantityFToValue = tvQuantityFToValue;
    this.tvQuantityFromValue = tvQuantityFromValue;
    this.tvTitleAlert = tvTitleAlert;
    this.tvTitleAmend = tvTitleAmend;
    this.viewLinePassword = viewLinePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawAmenFutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawAmenFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_withdraw_amen_future, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawAmenFutureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and each null result breaks out of this block, so after
    // it id names the first missing view. For example, if containerOCOPriceValue is absent, four
    // lookups succeed and the message ends with id/containerOCOPriceValue.
    missingId: {
      id = R.id.btnCancelDialog;
      TextView btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btnOkDialog;
      TextView btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      id = R.id.containerAmend;
      LinearLayout containerAmend = ViewBindings.findChildViewById(rootView, id);
      if (containerAmend == null) {
        break missingId;
      }

      id = R.id.containerAmendFxInvest;
      LinearLayout containerAmendFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (containerAmendFxInvest == null) {
        break missingId;
      }

      id = R.id.containerOCOPriceValue;
      LinearLayout containerOCOPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (containerOCOPriceValue == null) {
        break missingId;
      }

      id = R.id.containerQuantityToValue;
      LinearLayout containerQuantityToValue = ViewBindings.findChildViewById(rootView, id);
      if (containerQuantityToValue == null) {
        break missingId;
      }

      id = R.id.containerWithdraw;
      LinearLayout containerWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (containerWithdraw == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPriceValue;
      // The lookup result is assigned to TextView, so a view with this ID of any TextView
      // subclass, EditText included, is accepted.
      TextView etPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (etPriceValue == null) {
        break missingId;
      }

      id = R.id.etPriceValueFxInvest;
      EditText etPriceValueFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (etPriceValueFxInvest == null) {
        break missingId;
      }

      id = R.id.etQuantityValue;
      EditText etQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityValue == null) {
        break missingId;
      }

      id = R.id.imgEyePassword;
      ImageView imgEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgEyePassword == null) {
        break missingId;
      }

      id = R.id.tvContentWithdraw;
      TextView tvContentWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWithdraw == null) {
        break missingId;
      }

      id = R.id.tvLabelPassword;
      TextView tvLabelPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPassword == null) {
        break missingId;
      }

      id = R.id.tvQuantityFToValue;
      TextView tvQuantityFToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityFToValue == null) {
        break missingId;
      }

      id = R.id.tvQuantityFromValue;
      TextView tvQuantityFromValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityFromValue == null) {
        break missingId;
      }

      id = R.id.tvTitleAlert;
      TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      id = R.id.tvTitleAmend;
      TextView tvTitleAmend = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmend == null) {
        break missingId;
      }

      id = R.id.viewLinePassword;
      // The last lookup; because the target type is View, any view carrying this ID matches.
      View viewLinePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePassword == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast to LinearLayout
      // can still throw if the layout's root has another type.
      return new DialogWithdrawAmenFutureBinding((LinearLayout) rootView, btnCancelDialog, btnOkDialog, containerAmend, containerAmendFxInvest, containerOCOPriceValue, containerQuantityToValue, containerWithdraw, etPassword, etPriceValue, etPriceValueFxInvest, etQuantityValue, imgEyePassword, tvContentWithdraw, tvLabelPassword, tvQuantityFToValue, tvQuantityFromValue, tvTitleAlert, tvTitleAmend, viewLinePassword);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, which makes the
    // message readable without an ID table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
