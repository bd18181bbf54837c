/*
 * Binds a control-bar layout whose root is a ConstraintLayout holding two Guidelines, two
 * ImageViews, two nested LinearLayouts and five text views, three of which are AppCompatTextView.
 * inflate always passes its fresh view to bind, and bind also serves views inflated elsewhere. The
 * root is not searched for: it is cast and stored twice, once as the private rootView returned by
 * getRoot and once as the public ctControlBar, so both fields name the same object. bind checks
 * the other eleven children one by one and throws on the first that is missing.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutTradeControlBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself rather than a child, so changes made through it also change the view
   * returned by getRoot, and it can never be the missing id.
   */
  @NonNull
  public final ConstraintLayout ctControlBar;

  /**
   * Guidelines are views too, so they need ids and are looked up like any other child; a layout
   * without them fails bind.
   */
  @NonNull
  public final Guideline glSecondTradePosition;

  @NonNull
  public final Guideline glTradeControlBar;

  @NonNull
  public final ImageView imgIconNoti;

  @NonNull
  public final ImageView ivRotateScreen;

  @NonNull
  public final LinearLayout layoutTradeFirst;

  @NonNull
  public final LinearLayout llGroupTradeControlBar;

  @NonNull
  public final TextView tvStockNameLabel;

  /**
   * Three of the numbered labels are AppCompatTextView while the fourth is a plain TextView. If
   * the layout changes one of these classes, the field type here must match or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTradeFirstControlBar;

  @NonNull
  public final TextView tvTradeFourthControlBar;

  @NonNull
  public final AppCompatTextView tvTradeSecondControlBar;

  @NonNull
  public final AppCompatTextView tvTradeThirdControlBar;

  private LayoutTradeControlBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctControlBar, @NonNull Guideline glSecondTradePosition, @NonNull Guideline glTradeControlBar, @NonNull ImageView imgIconNoti, @NonNull ImageView ivRotateScreen, @NonNull LinearLayout layoutTradeFirst, @NonNull LinearLayout llGroupTradeControlBar, @NonNull TextView tvStockNameLabel, @NonNull AppCompatTextView tvTradeFirstControlBar, @NonNull TextView tvTradeFourthControlBar, @NonNull AppCompatTextView tvTradeSecondControlBar, @NonNull AppCompatTextView tvTradeThirdControlBar) {
    this.rootView = rootView;
    this.ctControlBar = ctControlBar;
    this.glSecondTradePosition = glSecondTradePosition;
    this.glTradeControlBar = glTradeControlBar;
    this.imgIconNoti = imgIconNoti;
    this.ivRotateScreen = ivRotateScreen;
    this.layoutTradeFirst = layoutTradeFirst;
    this.llGroupTradeControlBar = llGroupTradeControlBar;
    this.tvStockNameLabel = tvStockNameLabel;
    this.tvTradeFirstControlBar = tvTradeFirstControlBar;
    this.tvTradeFourthControlBar = tvTradeFourthControlBar;
    this.tvTradeSecondControlBar = tvTradeSecondControlBar;
    this.tvTradeThirdControlBar = tvTradeThirdControlBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_trade_control_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeControlBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message. Nothing can break out before the
      // first id is assigned.
      ConstraintLayout ctControlBar = (ConstraintLayout) rootView;

      // From here on, each id is set before its lookup so that a break leaves id naming the
      // missing child.
      id = R.id.glSecondTradePosition;
      Guideline glSecondTradePosition = ViewBindings.findChildViewById(rootView, id);
      if (glSecondTradePosition == null) {
        break missingId;
      }

      id = R.id.glTradeControlBar;
      Guideline glTradeControlBar = ViewBindings.findChildViewById(rootView, id);
      if (glTradeControlBar == null) {
        break missingId;
      }

      id = R.id.imgIconNoti;
      ImageView imgIconNoti = ViewBindings.findChildViewById(rootView, id);
      if (imgIconNoti == null) {
        break missingId;
      }

      id = R.id.ivRotateScreen;
      ImageView ivRotateScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateScreen == null) {
        break missingId;
      }

      id = R.id.layoutTradeFirst;
      LinearLayout layoutTradeFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeFirst == null) {
        break missingId;
      }

      id = R.id.llGroupTradeControlBar;
      LinearLayout llGroupTradeControlBar = ViewBindings.findChildViewById(rootView, id);
      if (llGroupTradeControlBar == null) {
        break missingId;
      }

      id = R.id.tvStockNameLabel;
      TextView tvStockNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNameLabel == null) {
        break missingId;
      }

      // The found view is assigned as AppCompatTextView, so a plain TextView at this id would
      // throw ClassCastException here.
      id = R.id.tvTradeFirstControlBar;
      AppCompatTextView tvTradeFirstControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFirstControlBar == null) {
        break missingId;
      }

      id = R.id.tvTradeFourthControlBar;
      TextView tvTradeFourthControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFourthControlBar == null) {
        break missingId;
      }

      id = R.id.tvTradeSecondControlBar;
      AppCompatTextView tvTradeSecondControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSecondControlBar == null) {
        break missingId;
      }

      id = R.id.tvTradeThirdControlBar;
      AppCompatTextView tvTradeThirdControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeThirdControlBar == null) {
        break missingId;
      }

      // Passes the same root object for rootView and ctControlBar; the cast repeats the one at the
      // start of the block.
      return new LayoutTradeControlBarBinding((ConstraintLayout) rootView, ctControlBar, glSecondTradePosition, glTradeControlBar, imgIconNoti, ivRotateScreen, layoutTradeFirst, llGroupTradeControlBar, tvStockNameLabel, tvTradeFirstControlBar, tvTradeFourthControlBar, tvTradeSecondControlBar, tvTradeThirdControlBar);
    }
    // Reached only through a break; getResourceName turns the missing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
