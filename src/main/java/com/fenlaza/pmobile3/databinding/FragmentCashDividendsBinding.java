/*
 * Gives typed access to the views of the fragment_cash_dividends layout. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id, wraps
 * the two included sub-layouts in their own binding classes, and hands everything to the private
 * constructor. If any child is absent, bind stops at the first one and throws a
 * NullPointerException naming it, so a returned binding has every field filled. The layout root
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.HeaderColumCorporateActionCustomView;
import com.fenlaza.pmobile3.ui.customview.LockableHorizontalScrollView;

public final class FragmentCashDividendsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LockableHorizontalScrollView hvContentColum;

  @NonNull
  public final LockableHorizontalScrollView hvTitleColum;

  /**
   * Holds a nested binding rather than a view: bind finds the included view with this id and wraps
   * it, so its children are reached as this binding's own fields.
   */
  @NonNull
  public final LayoutSpinnerCorporateActionBinding iclDateSelect;

  @NonNull
  public final LayoutEmptyDataBinding iclEmptyData;

  @NonNull
  public final LinearLayout llContentCompany;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final RecyclerView rvContentColum;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Like tvCompany, tvProcessDate and tvQuantity, this is a custom header view rather than a
   * TextView despite its prefix; only tvLastUpdate is a plain TextView.
   */
  @NonNull
  public final HeaderColumCorporateActionCustomView tvAmount;

  @NonNull
  public final HeaderColumCorporateActionCustomView tvCompany;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final HeaderColumCorporateActionCustomView tvProcessDate;

  @NonNull
  public final HeaderColumCorporateActionCustomView tvQuantity;

  /**
   * Private, so an instance can only come from bind, and only after every lookup has succeeded.
   */
  private FragmentCashDividendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull Guideline guideline,
      @NonNull LockableHorizontalScrollView hvContentColum,
      @NonNull LockableHorizontalScrollView hvTitleColum,
      @NonNull LayoutSpinnerCorporateActionBinding iclDateSelect,
      @NonNull LayoutEmptyDataBinding iclEmptyData, @NonNull LinearLayout llContentCompany,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvCompany,
      @NonNull RecyclerView rvContentColum, @NonNull ShimmerFrameLayout shimmer,
      @NonNull HeaderColumCorporateActionCustomView tvAmount,
      @NonNull HeaderColumCorporateActionCustomView tvCompany, @NonNull TextView tvLastUpdate,
      @NonNull HeaderColumCorporateActionCustomView tvProcessDate,
      @NonNull HeaderColumCorporateActionCustomView tvQuantity) {
    this.rootView = rootView;
    this.clData = clData;
    this.guideline = guideline;
    this.hvContentColum = hvContentColum;
    this.hvTitleColum = hvTitleColum;
    this.iclDateSelect = iclDateSelect;
    this.iclEmptyData = iclEmptyData;
    this.llContentCompany = llContentCompany;
    this.refreshLayout = refreshLayout;
    this.rvCompany = rvCompany;
    this.rvContentColum = rvContentColum;
    this.shimmer = shimmer;
    this.tvAmount = tvAmount;
    this.tvCompany = tvCompany;
    this.tvLastUpdate = tvLastUpdate;
    this.tvProcessDate = tvProcessDate;
    this.tvQuantity = tvQuantity;
  }

  /**
   * Returns the root that was passed to bind, which is the view to place in the hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root comes back detached, with no parent available
   * to generate its layout parameters.
   */
  @NonNull
  public static FragmentCashDividendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach off, because inflating with attach on would return the
    // parent instead of the layout root. Passing the parent still lets it supply layout
    // parameters, and adding the view by hand below keeps bind working on the real root.
    View root = inflater.inflate(R.layout.fragment_cash_dividends, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the view is added before
      // bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashDividendsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was not
    // found. The block ends in a return, so the code after it runs only on a break. With both
    // guideline and shimmer missing, the message names guideline because it is checked first.
    missingId: {
      id = R.id.clData;
      // findChildViewById searches only the children of rootView, not rootView itself, so an id
      // carried only by the root would count as missing.
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hvContentColum;
      LockableHorizontalScrollView hvContentColum = ViewBindings.findChildViewById(rootView, id);
      if (hvContentColum == null) {
        break missingId;
      }

      id = R.id.hvTitleColum;
      LockableHorizontalScrollView hvTitleColum = ViewBindings.findChildViewById(rootView, id);
      if (hvTitleColum == null) {
        break missingId;
      }

      id = R.id.iclDateSelect;
      // The include is found as a plain View and wrapped only after the null check, so the nested
      // bind is never handed null.
      View iclDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (iclDateSelect == null) {
        break missingId;
      }
      LayoutSpinnerCorporateActionBinding binding_iclDateSelect = LayoutSpinnerCorporateActionBinding.bind(iclDateSelect);

      id = R.id.iclEmptyData;
      View iclEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (iclEmptyData == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_iclEmptyData = LayoutEmptyDataBinding.bind(iclEmptyData);

      id = R.id.llContentCompany;
      LinearLayout llContentCompany = ViewBindings.findChildViewById(rootView, id);
      if (llContentCompany == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCompany;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.rvContentColum;
      RecyclerView rvContentColum = ViewBindings.findChildViewById(rootView, id);
      if (rvContentColum == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      HeaderColumCorporateActionCustomView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      HeaderColumCorporateActionCustomView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvProcessDate;
      HeaderColumCorporateActionCustomView tvProcessDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessDate == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      HeaderColumCorporateActionCustomView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any other type; because it comes
      // last, a missing child is reported before a wrong root type.
      return new FragmentCashDividendsBinding((ConstraintLayout) rootView, clData, guideline,
          hvContentColum, hvTitleColum, binding_iclDateSelect, binding_iclEmptyData,
          llContentCompany, refreshLayout, rvCompany, rvContentColum, shimmer, tvAmount, tvCompany,
          tvLastUpdate, tvProcessDate, tvQuantity);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing shimmer
    // gives a message ending in id/shimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
