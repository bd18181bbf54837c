/*
 * Binds the icl_list_bond layout, whose root is a ConstraintLayout, to eighteen typed view fields
 * plus the root. The two inflate overloads build the view tree and hand it to bind. bind looks
 * each id up under the root in a fixed order and either returns a fully populated instance or
 * throws, so no field of a returned object is null. Fields are final and set once in the private
 * constructor, so a binding keeps referring to the views it was created from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.LockableHorizontalScrollView;

public final class IclListBondBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerWatchList;

  @NonNull
  public final ConstraintLayout ctLayoutControl;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineSvWatchList;

  @NonNull
  public final View heartSpace;

  @NonNull
  public final ImageView ivEditWatchList;

  @NonNull
  public final ImageView ivRotateScreenWatchList;

  @NonNull
  public final ImageView ivSettingWatchList;

  @NonNull
  public final ImageView ivShowChartWatchList;

  @NonNull
  public final LinearLayout layoutButtonWatchList;

  @NonNull
  public final LinearLayout llContainerCountersFieldsHeader;

  @NonNull
  public final RecyclerView rvCountersFields;

  @NonNull
  public final RecyclerView rvCountersName;

  @NonNull
  public final RecyclerView rvHeart;

  /**
   * LockableHorizontalScrollView is a class of this app; svhCountersFields and
   * svhCountersFieldsHeader must both be that type or a subclass of it, or bind fails on the
   * assignment.
   */
  @NonNull
  public final LockableHorizontalScrollView svhCountersFields;

  @NonNull
  public final LockableHorizontalScrollView svhCountersFieldsHeader;

  @NonNull
  public final TextView tvNameColumn;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private IclListBondBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerWatchList, @NonNull ConstraintLayout ctLayoutControl, @NonNull View dividerTop, @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineSvWatchList, @NonNull View heartSpace, @NonNull ImageView ivEditWatchList, @NonNull ImageView ivRotateScreenWatchList, @NonNull ImageView ivSettingWatchList, @NonNull ImageView ivShowChartWatchList, @NonNull LinearLayout layoutButtonWatchList, @NonNull LinearLayout llContainerCountersFieldsHeader, @NonNull RecyclerView rvCountersFields, @NonNull RecyclerView rvCountersName, @NonNull RecyclerView rvHeart, @NonNull LockableHorizontalScrollView svhCountersFields, @NonNull LockableHorizontalScrollView svhCountersFieldsHeader, @NonNull TextView tvNameColumn) {
    this.rootView = rootView;
    this.containerWatchList = containerWatchList;
    this.ctLayoutControl = ctLayoutControl;
    this.dividerTop = dividerTop;
    this.guidelineHeader = guidelineHeader;
    this.guidelineSvWatchList = guidelineSvWatchList;
    this.heartSpace = heartSpace;
    this.ivEditWatchList = ivEditWatchList;
    this.ivRotateScreenWatchList = ivRotateScreenWatchList;
    this.ivSettingWatchList = ivSettingWatchList;
    this.ivShowChartWatchList = ivShowChartWatchList;
    this.layoutButtonWatchList = layoutButtonWatchList;
    this.llContainerCountersFieldsHeader = llContainerCountersFieldsHeader;
    this.rvCountersFields = rvCountersFields;
    this.rvCountersName = rvCountersName;
    this.rvHeart = rvHeart;
    this.svhCountersFields = svhCountersFields;
    this.svhCountersFieldsHeader = svhCountersFieldsHeader;
    this.tvNameColumn = tvNameColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclListBondBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater does not turn the root's layout_ attributes into LayoutParams;
    // the caller must attach the root and give it parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclListBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater returns the inflated root rather
    // than parent; attaching, when asked for, is done by addView, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.icl_list_bond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static IclListBondBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when one fails id still holds the resource that was not
    // found and the code after the block can name it.
    int id;
    // Each failed lookup breaks out of this labeled block; the return inside it runs only when all
    // eighteen lookups succeed.
    missingId: {
      id = R.id.containerWatchList;
      // findChildViewById is generic, so its result is cast to the variable's type; a view with
      // this id but an unrelated class throws ClassCastException here instead of taking the break
      // path.
      LinearLayout containerWatchList = ViewBindings.findChildViewById(rootView, id);
      if (containerWatchList == null) {
        break missingId;
      }

      id = R.id.ctLayoutControl;
      ConstraintLayout ctLayoutControl = ViewBindings.findChildViewById(rootView, id);
      if (ctLayoutControl == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.guidelineHeader;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.guidelineSvWatchList;
      Guideline guidelineSvWatchList = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSvWatchList == null) {
        break missingId;
      }

      id = R.id.heartSpace;
      View heartSpace = ViewBindings.findChildViewById(rootView, id);
      if (heartSpace == null) {
        break missingId;
      }

      id = R.id.ivEditWatchList;
      ImageView ivEditWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWatchList == null) {
        break missingId;
      }

      id = R.id.ivRotateScreenWatchList;
      ImageView ivRotateScreenWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateScreenWatchList == null) {
        break missingId;
      }

      id = R.id.ivSettingWatchList;
      ImageView ivSettingWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingWatchList == null) {
        break missingId;
      }

      id = R.id.ivShowChartWatchList;
      ImageView ivShowChartWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivShowChartWatchList == null) {
        break missingId;
      }

      id = R.id.layoutButtonWatchList;
      LinearLayout layoutButtonWatchList = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonWatchList == null) {
        break missingId;
      }

      id = R.id.llContainerCountersFieldsHeader;
      LinearLayout llContainerCountersFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCountersFieldsHeader == null) {
        break missingId;
      }

      id = R.id.rvCountersFields;
      RecyclerView rvCountersFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersFields == null) {
        break missingId;
      }

      id = R.id.rvCountersName;
      RecyclerView rvCountersName = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersName == null) {
        break missingId;
      }

      id = R.id.rvHeart;
      RecyclerView rvHeart = ViewBindings.findChildViewById(rootView, id);
      if (rvHeart == null) {
        break missingId;
      }

      id = R.id.svhCountersFields;
      LockableHorizontalScrollView svhCountersFields = ViewBindings.findChildViewById(rootView, id);
      if (svhCountersFields == null) {
        break missingId;
      }

      id = R.id.svhCountersFieldsHeader;
      LockableHorizontalScrollView svhCountersFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (svhCountersFieldsHeader == null) {
        break missingId;
      }

      id = R.id.tvNameColumn;
      TextView tvNameColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameColumn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed; a root of any
      // other type throws ClassCastException here.
      return new IclListBondBinding((ConstraintLayout) rootView, containerWatchList, ctLayoutControl, dividerTop, guidelineHeader, guidelineSvWatchList, heartSpace, ivEditWatchList, ivRotateScreenWatchList, ivSettingWatchList, ivShowChartWatchList, layoutButtonWatchList, llContainerCountersFieldsHeader, rvCountersFields, rvCountersName, rvHeart, svhCountersFields, svhCountersFieldsHeader, tvNameColumn);
    }
    // For example, if rvHeart is the first id not found, the fourteen lookups before it have run,
    // the three after it are never tried, and the message names only R.id.rvHeart.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what keeps the @NonNull contract on bind and on both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
