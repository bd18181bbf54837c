/*
 * Binding for the claim mint stage item layout, exposing fifteen views as final fields. They are
 * three ConstraintLayout containers, a Guideline, an ImageView, nine TextViews and a
 * CountDownTimerCustomView. No bindable variable is declared, so the binding writes nothing into
 * these views, and any content must be set on the fields directly. Instances come from inflate,
 * which builds the layout, or from bind, which wraps an existing view of it. Overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.CountDownTimerCustomView;

public abstract class ItemDigitalAssetsClaimMintStageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerMintStages;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerNFTCountDownTimerStages;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerPoPRemaining;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgMintStage;

  @NonNull
  public final TextView tvCountDownTimerStagesLabel;

  @NonNull
  public final TextView tvCountNumber;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPhaseName;

  @NonNull
  public final TextView tvPhaseStatus;

  @NonNull
  public final TextView tvTotalBasicEligibilityLabel;

  @NonNull
  public final TextView tvTotalBasicEligibilityValue;

  @NonNull
  public final TextView tvTotalBonusEligibilityLabel;

  @NonNull
  public final TextView tvTotalBonusEligibilityValue;

  /**
   * A custom countdown view. The binding only holds the reference and never calls into it.
   */
  @NonNull
  public final CountDownTimerCustomView viewNFTCountdownTimerStages;

  /**
   * The parameter order must match the order in which the concrete subclass passes its cast views.
   * A mismatch would store a view in the wrong field or fail the cast.
   */
  protected ItemDigitalAssetsClaimMintStageBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout containerMintStages,
      androidx.constraintlayout.widget.ConstraintLayout containerNFTCountDownTimerStages,
      androidx.constraintlayout.widget.ConstraintLayout containerPoPRemaining, Guideline guideline,
      ImageView imgMintStage, TextView tvCountDownTimerStagesLabel, TextView tvCountNumber,
      TextView tvDescription, TextView tvPhaseName, TextView tvPhaseStatus,
      TextView tvTotalBasicEligibilityLabel, TextView tvTotalBasicEligibilityValue,
      TextView tvTotalBonusEligibilityLabel, TextView tvTotalBonusEligibilityValue,
      CountDownTimerCustomView viewNFTCountdownTimerStages) {
    // The subclass passes 0 here, since it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMintStages = containerMintStages;
    this.containerNFTCountDownTimerStages = containerNFTCountDownTimerStages;
    this.containerPoPRemaining = containerPoPRemaining;
    this.guideline = guideline;
    this.imgMintStage = imgMintStage;
    this.tvCountDownTimerStagesLabel = tvCountDownTimerStagesLabel;
    this.tvCountNumber = tvCountNumber;
    this.tvDescription = tvDescription;
    this.tvPhaseName = tvPhaseName;
    this.tvPhaseStatus = tvPhaseStatus;
    this.tvTotalBasicEligibilityLabel = tvTotalBasicEligibilityLabel;
    this.tvTotalBasicEligibilityValue = tvTotalBasicEligibilityValue;
    this.tvTotalBonusEligibilityLabel = tvTotalBonusEligibilityLabel;
    this.tvTotalBonusEligibilityValue = tvTotalBonusEligibilityValue;
    this.viewNFTCountdownTimerStages = viewNFTCountdownTimerStages;
  }

  @NonNull
  public static ItemDigitalAssetsClaimMintStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, and the view is created from
    // item_digital_assets_claim_mint_stage.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalAssetsClaimMintStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. With false, a non-null root is still used for
    // layout parameters.
    return ViewDataBinding.<ItemDigitalAssetsClaimMintStageBinding>inflateInternal(inflater, R.layout.item_digital_assets_claim_mint_stage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDigitalAssetsClaimMintStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalAssetsClaimMintStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemDigitalAssetsClaimMintStageBinding>inflateInternal(inflater, R.layout.item_digital_assets_claim_mint_stage, null, false, component);
  }

  public static ItemDigitalAssetsClaimMintStageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDigitalAssetsClaimMintStageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, and the result is cast to this type.
    return (ItemDigitalAssetsClaimMintStageBinding)bind(component, view, R.layout.item_digital_assets_claim_mint_stage);
  }
}
