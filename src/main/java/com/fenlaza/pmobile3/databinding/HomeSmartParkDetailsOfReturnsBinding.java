/*
 * Binds the home_smart_park_details_of_returns layout: a ConstraintLayout root holding twenty-one
 * required child views, including a RecyclerView, a CardView, a ShimmerFrameLayout and a
 * Guideline. Callers either inflate through one of the two inflate overloads or call bind on a
 * view they already have. Both routes end in bind, which looks up each child by ID in declaration
 * order and returns an instance only when none is missing. Every field is final and set once in
 * the private constructor, so a binding keeps referring to the same view objects for its whole
 * lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class HomeSmartParkDetailsOfReturnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final AppCompatTextView depositsBtn;

  /**
   * A Guideline is looked up and null-checked like every visible child, so removing it from the
   * layout makes bind throw even though it draws nothing on screen.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppCompatImageView infoBtn;

  @NonNull
  public final CardView infoPriceView;

  @NonNull
  public final AppCompatImageView ivHideOrShowBuyingPower;

  @NonNull
  public final AppCompatTextView lastUpdateTv;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final AppCompatTextView mMFReturnsTv;

  @NonNull
  public final AppCompatTextView marketValueTv;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final AppCompatTextView returnsBtn;

  @NonNull
  public final TextView screenLabelTv;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout smartParkLabel;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  @NonNull
  public final AppCompatTextView viewEmpty;

  /**
   * Takes twenty-two references in the same order bind passes them. Adding or removing a view
   * means updating the field list, this parameter list and the call in bind together. Many
   * arguments share the AppCompatTextView type, so swapping two of them still compiles but wires
   * views to the wrong fields.
   */
  private HomeSmartParkDetailsOfReturnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView dateTv, @NonNull LinearLayout dateView,
      @NonNull AppCompatTextView depositsBtn, @NonNull Guideline guideline,
      @NonNull ConstraintLayout headerView, @NonNull AppCompatImageView infoBtn,
      @NonNull CardView infoPriceView, @NonNull AppCompatImageView ivHideOrShowBuyingPower,
      @NonNull AppCompatTextView lastUpdateTv, @NonNull RelativeLayout layoutTop,
      @NonNull AppCompatTextView mMFReturnsTv, @NonNull AppCompatTextView marketValueTv,
      @NonNull RecyclerView recyclerData, @NonNull AppCompatTextView returnsBtn,
      @NonNull TextView screenLabelTv, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearLayout smartParkLabel, @NonNull AppCompatTextView tvTotalValue,
      @NonNull AppCompatTextView viewEmpty) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.btnBack = btnBack;
    this.dateTv = dateTv;
    this.dateView = dateView;
    this.depositsBtn = depositsBtn;
    this.guideline = guideline;
    this.headerView = headerView;
    this.infoBtn = infoBtn;
    this.infoPriceView = infoPriceView;
    this.ivHideOrShowBuyingPower = ivHideOrShowBuyingPower;
    this.lastUpdateTv = lastUpdateTv;
    this.layoutTop = layoutTop;
    this.mMFReturnsTv = mMFReturnsTv;
    this.marketValueTv = marketValueTv;
    this.recyclerData = recyclerData;
    this.returnsBtn = returnsBtn;
    this.screenLabelTv = screenLabelTv;
    this.shimmerLayout = shimmerLayout;
    this.smartParkLabel = smartParkLabel;
    this.tvTotalValue = tvTotalValue;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSmartParkDetailsOfReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSmartParkDetailsOfReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false so the inflater returns the inflated root, not the parent, and
    // bind receives the layout's own top view. The parent is still passed so layout params come
    // from it. With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.home_smart_park_details_of_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSmartParkDetailsOfReturnsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path.
    // Each step stores its ID in id before the lookup, so that path knows which view was missing.
    missingId: {
      id = R.id.actionView;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dateTv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dateView;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.depositsBtn;
      AppCompatTextView depositsBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositsBtn == null) {
        break missingId;
      }

      // Checked in declaration order, not layout order: a missing guideline is reported only if
      // all six earlier lookups succeeded.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      AppCompatImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.infoPriceView;
      CardView infoPriceView = ViewBindings.findChildViewById(rootView, id);
      if (infoPriceView == null) {
        break missingId;
      }

      id = R.id.ivHideOrShowBuyingPower;
      AppCompatImageView ivHideOrShowBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (ivHideOrShowBuyingPower == null) {
        break missingId;
      }

      id = R.id.lastUpdateTv;
      AppCompatTextView lastUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTv == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.mMFReturnsTv;
      AppCompatTextView mMFReturnsTv = ViewBindings.findChildViewById(rootView, id);
      if (mMFReturnsTv == null) {
        break missingId;
      }

      id = R.id.marketValueTv;
      AppCompatTextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
      if (marketValueTv == null) {
        break missingId;
      }

      id = R.id.recyclerData;
      // The RecyclerView, the CardView and the ShimmerFrameLayout are typed lookups too. If the
      // view found under an ID is not assignable to the declared type, the assignment fails with a
      // ClassCastException instead of reaching the null check.
      RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.returnsBtn;
      AppCompatTextView returnsBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnsBtn == null) {
        break missingId;
      }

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

      id = R.id.smartParkLabel;
      LinearLayout smartParkLabel = ViewBindings.findChildViewById(rootView, id);
      if (smartParkLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      AppCompatTextView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root cast happens only here, after all twenty-one lookups have succeeded. A root that
      // is not a ConstraintLayout therefore throws a ClassCastException rather than the
      // missing-view exception.
      return new HomeSmartParkDetailsOfReturnsBinding((ConstraintLayout) rootView, actionView,
          btnBack, dateTv, dateView, depositsBtn, guideline, headerView, infoBtn, infoPriceView,
          ivHideOrShowBuyingPower, lastUpdateTv, layoutTop, mMFReturnsTv, marketValueTv, recyclerData,
          returnsBtn, screenLabelTv, shimmerLayout, smartParkLabel, tvTotalValue, viewEmpty);
    }
    // Example: if the first ten lookups succeed and lastUpdateTv is absent, id equals
    // R.id.lastUpdateTv. The later checks never run, so only that first missing ID is reported,
    // even when others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
