/*
 * Wraps the fragment_filter_screener_select layout. inflate builds the view tree from that layout
 * resource and passes its root to bind. bind looks up seven child views by id and stores them in
 * public final fields, so callers reach them without findViewById. The top view must be a
 * ConstraintLayout, because bind casts it and getRoot returns it. Lookups run in a fixed order and
 * stop at the first view not found, which ends in a NullPointerException naming that id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.extensions.rcv.SmoothRecyclerView;

public final class FragmentFilterScreenerSelectBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView icNoData;

  @NonNull
  public final ImageView ivDrawableEnd;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final SmoothRecyclerView rcvCountry;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentFilterScreenerSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatEditText edtSearch,
      @NonNull ImageView icNoData, @NonNull ImageView ivDrawableEnd,
      @NonNull ConstraintLayout layoutNoData, @NonNull SmoothRecyclerView rcvCountry,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtSearch = edtSearch;
    this.icNoData = icNoData;
    this.ivDrawableEnd = ivDrawableEnd;
    this.layoutNoData = layoutNoData;
    this.rcvCountry = rcvCountry;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false; without a parent, the inflater
   * builds no layout params for the root view.
   */
  @NonNull
  public static FragmentFilterScreenerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done here with addView, so parent
   * only supplies the root's layout params; attachToParent true needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentFilterScreenerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_screener_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterScreenerSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order: with btnBack and edtSearch present but icNoData absent, id is
      // left at R.id.icNoData and the later views are never looked up.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.icNoData;
      ImageView icNoData = ViewBindings.findChildViewById(rootView, id);
      if (icNoData == null) {
        break missingId;
      }

      id = R.id.ivDrawableEnd;
      ImageView ivDrawableEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableEnd == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rcvCountry;
      SmoothRecyclerView rcvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rcvCountry == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentFilterScreenerSelectBinding((ConstraintLayout) rootView, btnBack,
          edtSearch, icNoData, ivDrawableEnd, layoutNoData, rcvCountry, tvToolbarTitle);
    }
    // This is reached only after a lookup returned null. id still holds the id that failed, so the
    // message names the first missing view, for example "com.fenlaza.pmobile3:id/edtSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
