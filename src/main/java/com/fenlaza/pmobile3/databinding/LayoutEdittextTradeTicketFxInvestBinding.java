/*
 * Binds the eight children of the trade-ticket FX price layout under a ConstraintLayout root: an
 * edit text, three Guidelines, an image, two TextViews and a line view. inflate builds the tree
 * from layout_edittext_trade_ticket_fx_invest and hands the root to bind. bind can also be called
 * on a view the caller inflated, as long as it is this layout's root. Every lookup must succeed,
 * in the listed order, before the private constructor runs, so the public fields are never null
 * once a binding exists.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutEdittextTradeTicketFxInvestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtPriceFx;

  /**
   * The three Guideline fields are positioning helpers rather than visible content, but they are
   * bound like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glConvert;

  @NonNull
  public final Guideline glFlag;

  @NonNull
  public final Guideline glPriceFx;

  @NonNull
  public final AppCompatImageView ivFlagFxInvest;

  @NonNull
  public final TextView tvConvertFx;

  @NonNull
  public final TextView tvCurrencyFx;

  @NonNull
  public final View viewLineTrigger;

  private LayoutEdittextTradeTicketFxInvestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtPriceFx, @NonNull Guideline glConvert,
      @NonNull Guideline glFlag, @NonNull Guideline glPriceFx,
      @NonNull AppCompatImageView ivFlagFxInvest, @NonNull TextView tvConvertFx,
      @NonNull TextView tvCurrencyFx, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.edtPriceFx = edtPriceFx;
    this.glConvert = glConvert;
    this.glFlag = glFlag;
    this.glPriceFx = glPriceFx;
    this.ivFlagFxInvest = ivFlagFxInvest;
    this.tvConvertFx = tvConvertFx;
    this.tvCurrencyFx = tvCurrencyFx;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEdittextTradeTicketFxInvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEdittextTradeTicketFxInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the ConstraintLayout
    // root that bind casts. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edittext_trade_ticket_fx_invest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEdittextTradeTicketFxInvestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block gives each failed lookup a single exit. id always carries the last id
    // tried, so the error points at the first missing child; for example, a layout lacking both
    // glFlag and tvConvertFx reports glFlag.
    missingId: {
      id = R.id.edtPriceFx;
      AppCompatEditText edtPriceFx = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceFx == null) {
        break missingId;
      }

      id = R.id.glConvert;
      Guideline glConvert = ViewBindings.findChildViewById(rootView, id);
      if (glConvert == null) {
        break missingId;
      }

      id = R.id.glFlag;
      Guideline glFlag = ViewBindings.findChildViewById(rootView, id);
      if (glFlag == null) {
        break missingId;
      }

      id = R.id.glPriceFx;
      Guideline glPriceFx = ViewBindings.findChildViewById(rootView, id);
      if (glPriceFx == null) {
        break missingId;
      }

      id = R.id.ivFlagFxInvest;
      AppCompatImageView ivFlagFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagFxInvest == null) {
        break missingId;
      }

      id = R.id.tvConvertFx;
      TextView tvConvertFx = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertFx == null) {
        break missingId;
      }

      id = R.id.tvCurrencyFx;
      TextView tvCurrencyFx = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyFx == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      return new LayoutEdittextTradeTicketFxInvestBinding((ConstraintLayout) rootView, edtPriceFx,
          glConvert, glFlag, glPriceFx, ivFlagFxInvest, tvConvertFx, tvCurrencyFx, viewLineTrigger);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. If the
    // id is unknown to rootView's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
