/*
 * Wraps a layout that holds two custom horizontal scroll views, left, center and right
 * RecyclerViews, a center LinearLayout, three header LinearLayouts and a plain View, and exposes
 * each as a final field. Both inflate overloads hand the inflated root to bind, which resolves
 * every child by id in a fixed order and builds the instance. The object only keeps references and
 * has no other state. rvCenter is typed as UntouchableRecyclerView, so callers reach that subclass
 * without a cast.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.HzScrollViewCustom;
import com.fenlaza.pmobile3.ui.customview.socialtextview.UntouchableRecyclerView;

public final class LayoutMultiRecycleviewSyncBinding implements ViewBinding {
  /**
   * Returned by getRoot, and always the same object as llContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HzScrollViewCustom hzLeft;

  @NonNull
  public final HzScrollViewCustom hzRight;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and rootView point to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llHeaderCenter;

  @NonNull
  public final LinearLayout llHeaderLeft;

  @NonNull
  public final LinearLayout llHeaderRight;

  @NonNull
  public final UntouchableRecyclerView rvCenter;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final View vHeaderCenterLeft;

  private LayoutMultiRecycleviewSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull HzScrollViewCustom hzLeft, @NonNull HzScrollViewCustom hzRight,
      @NonNull LinearLayout llCenter, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llHeaderCenter, @NonNull LinearLayout llHeaderLeft,
      @NonNull LinearLayout llHeaderRight, @NonNull UntouchableRecyclerView rvCenter,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
      @NonNull View vHeaderCenterLeft) {
    this.rootView = rootView;
    this.hzLeft = hzLeft;
    this.hzRight = hzRight;
    this.llCenter = llCenter;
    this.llContainer = llContainer;
    this.llHeaderCenter = llHeaderCenter;
    this.llHeaderLeft = llHeaderLeft;
    this.llHeaderRight = llHeaderRight;
    this.rvCenter = rvCenter;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.vHeaderCenterLeft = vHeaderCenterLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiRecycleviewSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout params
    // against; use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiRecycleviewSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it; attaching is left to the next
    // step, so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.layout_multi_recycleview_sync, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiRecycleviewSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id set to that view's id, so views later
    // in the order are never checked.
    missingId: {
      id = R.id.hz_left;
      HzScrollViewCustom hzLeft = ViewBindings.findChildViewById(rootView, id);
      if (hzLeft == null) {
        break missingId;
      }

      id = R.id.hz_right;
      HzScrollViewCustom hzRight = ViewBindings.findChildViewById(rootView, id);
      if (hzRight == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      // The root is cast here without a lookup, so id still holds ll_center's id. If the root is
      // not a ConstraintLayout, this throws ClassCastException, not the named-view error below.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.ll_header_center;
      LinearLayout llHeaderCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCenter == null) {
        break missingId;
      }

      id = R.id.ll_header_left;
      LinearLayout llHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderLeft == null) {
        break missingId;
      }

      id = R.id.ll_header_right;
      LinearLayout llHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderRight == null) {
        break missingId;
      }

      id = R.id.rv_center;
      UntouchableRecyclerView rvCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.v_header_center_left;
      View vHeaderCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderCenterLeft == null) {
        break missingId;
      }

      // rootView and llContainer receive the same cast object.
      return new LayoutMultiRecycleviewSyncBinding((ConstraintLayout) rootView, hzLeft, hzRight,
          llCenter, llContainer, llHeaderCenter, llHeaderLeft, llHeaderRight, rvCenter, rvLeft,
          rvRight, vHeaderCenterLeft);
    }
    // Example: if rv_left is absent, id holds R.id.rv_left and the message ends with that id's
    // full resource name in package:id/rv_left form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
