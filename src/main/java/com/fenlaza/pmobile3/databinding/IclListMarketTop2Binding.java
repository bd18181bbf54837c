/*
 * Binds the icl_list_market_top2 layout, rooted at a ConstraintLayout, to its views and to two
 * included layouts. inflate builds the tree and calls bind. bind looks ids up under the root in a
 * fixed order and, on reaching each included layout's root view, immediately calls that layout's
 * own bind, so iclHeaderMarketTopPt and iclListMarketTop hold child binding objects instead of
 * plain views. A failed lookup at either level ends binding with an exception, so a returned
 * instance has every field set.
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

public final class IclListMarketTop2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Holds a binding object, not a view; the included view itself is reached through its getRoot.
   */
  @NonNull
  public final IclHeaderMarketTopPt2Binding iclHeaderMarketTopPt;

  /**
   * Built by IclListMarketTopBinding.bind, so it carries its own ctLayoutControl,
   * rvCountersFields, svhCountersFields and other fields, separate from the same-named fields of
   * this class.
   */
  @NonNull
  public final IclListMarketTopBinding iclListMarketTop;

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

  /**
   * Declared only as ViewGroup, so callers get no LinearLayout-specific methods through this
   * field.
   */
  @NonNull
  public final ViewGroup llContainerCountersFieldsHeader;

  @NonNull
  public final RecyclerView rvCountersFields;

  @NonNull
  public final RecyclerView rvCountersName;

  @NonNull
  public final RecyclerView rvHeart;

  @NonNull
  public final LockableHorizontalScrollView svhCountersFields;

  @NonNull
  public final LockableHorizontalScrollView svhCountersFieldsHeader;

  @NonNull
  public final TextView tvNameColumn;

  @NonNull
  public final TextView tvNameCounterFields;

  /**
   * Private; the two child bindings passed in are already complete, since their bind calls either
   * returned or threw.
   */
  private IclListMarketTop2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctLayoutControl, @NonNull View dividerTop, @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineSvWatchList, @NonNull View heartSpace, @NonNull IclHeaderMarketTopPt2Binding iclHeaderMarketTopPt, @NonNull IclListMarketTopBinding iclListMarketTop, @NonNull ImageView ivEditWatchList, @NonNull ImageView ivRotateScreenWatchList, @NonNull ImageView ivSettingWatchList, @NonNull ImageView ivShowChartWatchList, @NonNull LinearLayout layoutButtonWatchList, @NonNull ViewGroup llContainerCountersFieldsHeader, @NonNull RecyclerView rvCountersFields, @NonNull RecyclerView rvCountersName, @NonNull RecyclerView rvHeart, @NonNull LockableHorizontalScrollView svhCountersFields, @NonNull LockableHorizontalScrollView svhCountersFieldsHeader, @NonNull TextView tvNameColumn, @NonNull TextView tvNameCounterFields) {
    this.rootView = rootView;
    this.ctLayoutControl = ctLayoutControl;
    this.dividerTop = dividerTop;
    this.guidelineHeader = guidelineHeader;
    this.guidelineSvWatchList = guidelineSvWatchList;
    this.heartSpace = heartSpace;
    this.iclHeaderMarketTopPt = iclHeaderMarketTopPt;
    this.iclListMarketTop = iclListMarketTop;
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
    this.tvNameCounterFields = tvNameCounterFields;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclListMarketTop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclListMarketTop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, comes back; attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.icl_list_market_top2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclListMarketTop2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first outer view not
    // found.
    int id;
    missingId: {
      id = R.id.ctLayoutControl;
      // R.id.ctLayoutControl is also looked up inside the iclListMarketTop layout;
      // findChildViewById returns the first match it meets under rootView, so with duplicate ids
      // which view lands here depends on child order.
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

      id = R.id.iclHeaderMarketTopPt;
      // The iclListMarketTop layout also contains this id, so the view found here depends on child
      // order under rootView; whichever it is gets bound as an IclHeaderMarketTopPt2Binding.
      View iclHeaderMarketTopPt = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderMarketTopPt == null) {
        break missingId;
      }
      // Binding the included layout at once means a view absent inside it throws from that class's
      // bind with the inner id, before any later outer id is checked.
      IclHeaderMarketTopPt2Binding binding_iclHeaderMarketTopPt = IclHeaderMarketTopPt2Binding.bind(iclHeaderMarketTopPt);

      id = R.id.iclListMarketTop;
      View iclListMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (iclListMarketTop == null) {
        break missingId;
      }
      // IclListMarketTopBinding.bind casts this view to ConstraintLayout, resolves its own ids and
      // binds a further include with IclHeaderMarketTopBinding; an exception from any of these
      // depths leaves this bind unchanged.
      IclListMarketTopBinding binding_iclListMarketTop = IclListMarketTopBinding.bind(iclListMarketTop);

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
      // Looked up as ViewGroup, so any layout container with this id passes, while a plain
      // non-container View fails the cast.
      ViewGroup llContainerCountersFieldsHeader = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvNameCounterFields;
      TextView tvNameCounterFields = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounterFields == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only now, after all outer lookups and both child
      // binds have succeeded.
      return new IclListMarketTop2Binding((ConstraintLayout) rootView, ctLayoutControl, dividerTop, guidelineHeader, guidelineSvWatchList, heartSpace, binding_iclHeaderMarketTopPt, binding_iclListMarketTop, ivEditWatchList, ivRotateScreenWatchList, ivSettingWatchList, ivShowChartWatchList, layoutButtonWatchList, llContainerCountersFieldsHeader, rvCountersFields, rvCountersName, rvHeart, svhCountersFields, svhCountersFieldsHeader, tvNameColumn, tvNameCounterFields);
    }
    // Reached only through break; for example, if tvNameCounterFields is the only view absent, all
    // nineteen earlier lookups and both child binds run before this message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
