/*
 * Holds typed references to the views of layout_realized_pl_header, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and then hand its root to bind, and callers that
 * already have the tree can call bind directly. bind looks up each required child by id in a fixed
 * order and stops at the first absent one, throwing a NullPointerException that names it.
 * Otherwise it passes every view to the private constructor, so each field of a returned binding
 * refers to a view that was found. The binding keeps no other state, and getRoot returns the same
 * view bind received.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Every public field is final and set once by the constructor, so the binding reflects the view
 * tree as it was when bind ran; views swapped in later are not picked up.
 */
public final class LayoutRealizedPlHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctControlBar;

  @NonNull
  public final Guideline glSecondTradePosition;

  @NonNull
  public final Guideline glTradeControlBar;

  @NonNull
  public final AppCompatImageView imgIconNoti;

  @NonNull
  public final AppCompatImageView ivRotateScreen;

  @NonNull
  public final AppCompatImageView ivTradeSetting;

  @NonNull
  public final LinearLayout layoutTradeFirst;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llGroupTradeControlBar;

  @NonNull
  public final TextView tvStockNameLabel;

  @NonNull
  public final AppCompatTextView tvTradeFirstControlBar;

  @NonNull
  public final AppCompatTextView tvTradeFourthControlBar;

  @NonNull
  public final AppCompatTextView tvTradeSecondControlBar;

  @NonNull
  public final AppCompatTextView tvTradeThirdControlBar;

  /**
   * Private, so bind is the only way to build one, and every argument comes from a successful
   * lookup or from the root cast.
   */
  private LayoutRealizedPlHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctControlBar, @NonNull Guideline glSecondTradePosition,
      @NonNull Guideline glTradeControlBar, @NonNull AppCompatImageView imgIconNoti,
      @NonNull AppCompatImageView ivRotateScreen, @NonNull AppCompatImageView ivTradeSetting,
      @NonNull LinearLayout layoutTradeFirst, @NonNull LinearLayout llGroupTradeControlBar,
      @NonNull TextView tvStockNameLabel, @NonNull AppCompatTextView tvTradeFirstControlBar,
      @NonNull AppCompatTextView tvTradeFourthControlBar,
      @NonNull AppCompatTextView tvTradeSecondControlBar,
      @NonNull AppCompatTextView tvTradeThirdControlBar) {
    this.rootView = rootView;
    this.ctControlBar = ctControlBar;
    this.glSecondTradePosition = glSecondTradePosition;
    this.glTradeControlBar = glTradeControlBar;
    this.imgIconNoti = imgIconNoti;
    this.ivRotateScreen = ivRotateScreen;
    this.ivTradeSetting = ivTradeSetting;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealizedPlHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealizedPlHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it only to build layout params for the root;
    // attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_realized_pl_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because it is cast twice; a root of another class fails with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static LayoutRealizedPlHeaderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The labeled block ends only by return or by break, and every break follows an assignment to
    // id, so after the block id holds the id whose lookup returned null.
    missingId: {
      id = R.id.ctControlBar;
      // findChildViewById searches below rootView and skips rootView itself, which is why the
      // root's own view is taken by cast further down. A view of a different class at an id fails
      // with ClassCastException at the assignment.
      ConstraintLayout ctControlBar = ViewBindings.findChildViewById(rootView, id);
      if (ctControlBar == null) {
        break missingId;
      }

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
      AppCompatImageView imgIconNoti = ViewBindings.findChildViewById(rootView, id);
      if (imgIconNoti == null) {
        break missingId;
      }

      id = R.id.ivRotateScreen;
      AppCompatImageView ivRotateScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateScreen == null) {
        break missingId;
      }

      id = R.id.ivTradeSetting;
      AppCompatImageView ivTradeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeSetting == null) {
        break missingId;
      }

      id = R.id.layoutTradeFirst;
      LinearLayout layoutTradeFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeFirst == null) {
        break missingId;
      }

      // Root reused with no lookup and no null check, so no break can come from this step.
      LinearLayout llGroupTradeControlBar = (LinearLayout) rootView;

      id = R.id.tvStockNameLabel;
      TextView tvStockNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTradeFirstControlBar;
      AppCompatTextView tvTradeFirstControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFirstControlBar == null) {
        break missingId;
      }

      id = R.id.tvTradeFourthControlBar;
      AppCompatTextView tvTradeFourthControlBar = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twelve lookups found a view.
      return new LayoutRealizedPlHeaderBinding((LinearLayout) rootView, ctControlBar,
          glSecondTradePosition, glTradeControlBar, imgIconNoti, ivRotateScreen, ivTradeSetting,
          layoutTradeFirst, llGroupTradeControlBar, tvStockNameLabel, tvTradeFirstControlBar,
          tvTradeFourthControlBar, tvTradeSecondControlBar, tvTradeThirdControlBar);
    }
    // Example: if imgIconNoti and tvStockNameLabel are both absent, the checks stop at
    // imgIconNoti, which comes first, and getResourceName turns its id into a
    // package:id/imgIconNoti string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
