/*
 * Builds a typed holder for the views of the questionnaire market-data layout, so callers reach
 * each child through a named final field instead of looking it up by id. The two inflate methods
 * create the view tree and hand it to bind. bind looks up fourteen child ids in a fixed order and
 * stops at the first one that is absent. When all are present it calls the private constructor;
 * otherwise it throws with that id's resource name. Nothing is shared between instances, and each
 * instance holds only references to views that already exist.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

/**
 * The only way to get an instance is through inflate or bind, because the constructor is private.
 * So any instance that exists has passed every null check in bind.
 */
public final class FragmentQuestionnaireUsOptionMarketDataBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btLastQuestionInfoContinue;

  @NonNull
  public final FrameLayout btnWrapperBackground;

  @NonNull
  public final AppCompatCheckBox cbQuestionnaireUSOption2A;

  @NonNull
  public final AppCompatCheckBox cbQuestionnaireUSOption2B;

  @NonNull
  public final AppCompatCheckBox cbQuestionnaireUSOption2C;

  @NonNull
  public final AppCompatCheckBox cbQuestionnaireUSOption3A;

  @NonNull
  public final AppCompatImageView ivBackProSubTerm;

  @NonNull
  public final CustomMaterialToggleButton rbNo;

  @NonNull
  public final CustomMaterialToggleButton rbYes;

  @NonNull
  public final SingleSelectToggleGroup rgQuestionnaireInfoMarketData;

  @NonNull
  public final TextInputEditText tietQuestionnaireUSOptionOccupation;

  @NonNull
  public final TextView tvQuestionnaireInfoMarketDataTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputEditText usOptionAgreementName;

  /**
   * Only stores its arguments. bind calls it after every lookup returned non-null, so none of
   * these final fields can hold null.
   */
  private FragmentQuestionnaireUsOptionMarketDataBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView btLastQuestionInfoContinue,
      @NonNull FrameLayout btnWrapperBackground,
      @NonNull AppCompatCheckBox cbQuestionnaireUSOption2A,
      @NonNull AppCompatCheckBox cbQuestionnaireUSOption2B,
      @NonNull AppCompatCheckBox cbQuestionnaireUSOption2C,
      @NonNull AppCompatCheckBox cbQuestionnaireUSOption3A,
      @NonNull AppCompatImageView ivBackProSubTerm,
      @NonNull CustomMaterialToggleButton rbNo,
      @NonNull CustomMaterialToggleButton rbYes,
      @NonNull SingleSelectToggleGroup rgQuestionnaireInfoMarketData,
      @NonNull TextInputEditText tietQuestionnaireUSOptionOccupation,
      @NonNull TextView tvQuestionnaireInfoMarketDataTitle,
      @NonNull TextView tvTitle,
      @NonNull TextInputEditText usOptionAgreementName) {
    this.rootView = rootView;
    this.btLastQuestionInfoContinue = btLastQuestionInfoContinue;
    this.btnWrapperBackground = btnWrapperBackground;
    this.cbQuestionnaireUSOption2A = cbQuestionnaireUSOption2A;
    this.cbQuestionnaireUSOption2B = cbQuestionnaireUSOption2B;
    this.cbQuestionnaireUSOption2C = cbQuestionnaireUSOption2C;
    this.cbQuestionnaireUSOption3A = cbQuestionnaireUSOption3A;
    this.ivBackProSubTerm = ivBackProSubTerm;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgQuestionnaireInfoMarketData = rgQuestionnaireInfoMarketData;
    this.tietQuestionnaireUSOptionOccupation = tietQuestionnaireUSOptionOccupation;
    this.tvQuestionnaireInfoMarketDataTitle = tvQuestionnaireInfoMarketDataTitle;
    this.tvTitle = tvTitle;
    this.usOptionAgreementName = usOptionAgreementName;
  }

  /**
   * The return type is narrowed from the interface's View to ConstraintLayout. It is the same
   * object bind cast and stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root then gets no layout params
   * from a container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentQuestionnaireUsOptionMarketDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentQuestionnaireUsOptionMarketDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches the view itself. The parent, when given,
    // only supplies layout params, and the attach step is done below so that inflate still returns
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_questionnaire_us_option_market_data, parent, false);
    // The root is added to parent before bind runs. If bind then throws for a missing view, the
    // root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as a tree supplied directly to bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding every listed id below it, or this
   * throws. Example: if rbNo were absent, the lookups up to ivBackProSubTerm succeed, id is left
   * at R.id.rbNo, and the remaining six lookups never run.
   */
  @NonNull
  public static FragmentQuestionnaireUsOptionMarketDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Every break leaves this block with id set to the lookup that failed. The only normal exit
    // from the block is the return at its end.
    missingId: {
      // Lookups follow the order written here. When several views are missing, only the first of
      // them in this sequence is reported.
      id = R.id.btLastQuestionInfoContinue;
      TextView btLastQuestionInfoContinue = ViewBindings.findChildViewById(rootView, id);
      if (btLastQuestionInfoContinue == null) {
        break missingId;
      }

      id = R.id.btnWrapperBackground;
      FrameLayout btnWrapperBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnWrapperBackground == null) {
        break missingId;
      }

      id = R.id.cbQuestionnaireUSOption2A;
      AppCompatCheckBox cbQuestionnaireUSOption2A = ViewBindings.findChildViewById(rootView, id);
      if (cbQuestionnaireUSOption2A == null) {
        break missingId;
      }

      id = R.id.cbQuestionnaireUSOption2B;
      AppCompatCheckBox cbQuestionnaireUSOption2B = ViewBindings.findChildViewById(rootView, id);
      if (cbQuestionnaireUSOption2B == null) {
        break missingId;
      }

      id = R.id.cbQuestionnaireUSOption2C;
      AppCompatCheckBox cbQuestionnaireUSOption2C = ViewBindings.findChildViewById(rootView, id);
      if (cbQuestionnaireUSOption2C == null) {
        break missingId;
      }

      id = R.id.cbQuestionnaireUSOption3A;
      AppCompatCheckBox cbQuestionnaireUSOption3A = ViewBindings.findChildViewById(rootView, id);
      if (cbQuestionnaireUSOption3A == null) {
        break missingId;
      }

      id = R.id.ivBackProSubTerm;
      AppCompatImageView ivBackProSubTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivBackProSubTerm == null) {
        break missingId;
      }

      id = R.id.rbNo;
      CustomMaterialToggleButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      CustomMaterialToggleButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rgQuestionnaireInfoMarketData;
      SingleSelectToggleGroup rgQuestionnaireInfoMarketData = ViewBindings.findChildViewById(rootView, id);
      if (rgQuestionnaireInfoMarketData == null) {
        break missingId;
      }

      id = R.id.tietQuestionnaireUSOptionOccupation;
      TextInputEditText tietQuestionnaireUSOptionOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tietQuestionnaireUSOptionOccupation == null) {
        break missingId;
      }

      id = R.id.tvQuestionnaireInfoMarketDataTitle;
      TextView tvQuestionnaireInfoMarketDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireInfoMarketDataTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.usOptionAgreementName;
      TextInputEditText usOptionAgreementName = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreementName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentQuestionnaireUsOptionMarketDataBinding((ConstraintLayout) rootView,
          btLastQuestionInfoContinue, btnWrapperBackground, cbQuestionnaireUSOption2A,
          cbQuestionnaireUSOption2B, cbQuestionnaireUSOption2C, cbQuestionnaireUSOption3A,
          ivBackProSubTerm, rbNo, rbYes, rgQuestionnaireInfoMarketData,
          tietQuestionnaireUSOptionOccupation, tvQuestionnaireInfoMarketDataTitle, tvTitle,
          usOptionAgreementName);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so callers that catch binding failures must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
