/*
 * Binds the smart_park_returns_list_details layout, which SmartParkReturnsBinding also binds as an
 * included child. bind finds six child views by ID, casts the root to ConstraintLayout and creates
 * the binding. The public rootView field and the private rootView_ returned by getRoot both
 * receive that cast root, so they refer to one object. A missing child ID stops binding with a
 * NullPointerException that carries its resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class SmartParkReturnsListDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final AppCompatTextView detailsTv;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppCompatTextView moneyCodeTv;

  @NonNull
  public final RecyclerView recyclerData;

  /**
   * When built by bind, this is the same object as rootView_; the constructor itself does not
   * require this.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView totalTv;

  private SmartParkReturnsListDetailsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView dateTv, @NonNull AppCompatTextView detailsTv,
      @NonNull ConstraintLayout headerView, @NonNull AppCompatTextView moneyCodeTv,
      @NonNull RecyclerView recyclerData, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView totalTv) {
    this.rootView_ = rootView_;
    this.dateTv = dateTv;
    this.detailsTv = detailsTv;
    this.headerView = headerView;
    this.moneyCodeTv = moneyCodeTv;
    this.recyclerData = recyclerData;
    this.rootView = rootView;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SmartParkReturnsListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartParkReturnsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so bind sees the layout root; with attachToParent true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.smart_park_returns_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartParkReturnsListDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dateTv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.detailsTv;
      AppCompatTextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.moneyCodeTv;
      AppCompatTextView moneyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCodeTv == null) {
        break missingId;
      }

      id = R.id.recyclerData;
      RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerData == null) {
        break missingId;
      }

      // The cast runs before totalTv is checked, so a root that is not a ConstraintLayout throws
      // ClassCastException even if totalTv is missing, and the missing-ID message is never
      // produced.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.totalTv;
      AppCompatTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // rootView_ is passed twice, once as the root returned by getRoot and once as the public
      // rootView field.
      return new SmartParkReturnsListDetailsBinding(rootView_, dateTv, detailsTv, headerView,
          moneyCodeTv, recyclerData, rootView_, totalTv);
    }
    // For example, a layout lacking only totalTv passes the first five lookups and the cast, then
    // reaches here with id equal to R.id.totalTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
