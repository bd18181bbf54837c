/*
 * Gives typed access to the smart_park_returns screen's views through view binding. inflate loads
 * the layout without attaching it, bind checks twelve child IDs in field order and builds the
 * binding, and getRoot exposes the top-level ConstraintLayout. Two of the children, controlBarView
 * and returnDetailsView, are included layouts and come back wrapped in their own binding classes,
 * so their inner views are reached through those nested objects. Any absent ID ends binding with a
 * NullPointerException that carries that ID's resource name, and nothing is partly built.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class SmartParkReturnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * A nested binding for an included layout, not a View; its own root is the child found under
   * R.id.controlBarView.
   */
  @NonNull
  public final LayoutSmartParkControlBarBinding controlBarView;

  @NonNull
  public final AppCompatImageView ivHideOrShowBuyingPower;

  @NonNull
  public final AppCompatTextView labelTv;

  @NonNull
  public final LinearLayout labelView;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerDataList;

  /**
   * This is the same layout that SmartParkReturnsListDetailsBinding binds, so that class's bind is
   * reused here on the included child.
   */
  @NonNull
  public final SmartParkReturnsListDetailsBinding returnDetailsView;

  @NonNull
  public final TextView screenLabelTv;

  /**
   * A container from the Facebook Shimmer library that draws a shimmer effect over its children.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView smartParkCodeTv;

  private SmartParkReturnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull AppCompatImageView btnBack,
      @NonNull LayoutSmartParkControlBarBinding controlBarView,
      @NonNull AppCompatImageView ivHideOrShowBuyingPower, @NonNull AppCompatTextView labelTv,
      @NonNull LinearLayout labelView, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView recyclerDataList,
      @NonNull SmartParkReturnsListDetailsBinding returnDetailsView,
      @NonNull TextView screenLabelTv, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView smartParkCodeTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnBack = btnBack;
    this.controlBarView = controlBarView;
    this.ivHideOrShowBuyingPower = ivHideOrShowBuyingPower;
    this.labelTv = labelTv;
    this.labelView = labelView;
    this.layoutTop = layoutTop;
    this.recyclerDataList = recyclerDataList;
    this.returnDetailsView = returnDetailsView;
    this.screenLabelTv = screenLabelTv;
    this.shimmerLayout = shimmerLayout;
    this.smartParkCodeTv = smartParkCodeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartParkReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartParkReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout parameters apply while
    // keeping the layout root as the returned view; the manual addView then attaches it. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.smart_park_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartParkReturnsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.controlBarView;
      // Included layouts are found as plain Views and then wrapped by their own binding class's
      // bind.
      View controlBarView = ViewBindings.findChildViewById(rootView, id);
      if (controlBarView == null) {
        break missingId;
      }
      LayoutSmartParkControlBarBinding binding_controlBarView = LayoutSmartParkControlBarBinding.bind(controlBarView);

      id = R.id.ivHideOrShowBuyingPower;
      AppCompatImageView ivHideOrShowBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (ivHideOrShowBuyingPower == null) {
        break missingId;
      }

      id = R.id.labelTv;
      AppCompatTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.labelView;
      LinearLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerDataList;
      RecyclerView recyclerDataList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDataList == null) {
        break missingId;
      }

      id = R.id.returnDetailsView;
      View returnDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsView == null) {
        break missingId;
      }
      // SmartParkReturnsListDetailsBinding.bind casts this child to ConstraintLayout and requires
      // its own six child IDs, so a fault inside the included layout surfaces here as that class's
      // exception.
      SmartParkReturnsListDetailsBinding binding_returnDetailsView = SmartParkReturnsListDetailsBinding.bind(returnDetailsView);

      id = R.id.screenLabelTv;
      TextView screenLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (screenLabelTv == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.smartParkCodeTv;
      AppCompatTextView smartParkCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (smartParkCodeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException at this point, after every lookup has passed.
      return new SmartParkReturnsBinding((ConstraintLayout) rootView, bottomView, btnBack,
          binding_controlBarView, ivHideOrShowBuyingPower, labelTv, labelView, layoutTop,
          recyclerDataList, binding_returnDetailsView, screenLabelTv, shimmerLayout,
          smartParkCodeTv);
    }
    // Reached only by a break, with id still holding the last ID tried; for a missing
    // shimmerLayout, the message ends with the resource name of R.id.shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
