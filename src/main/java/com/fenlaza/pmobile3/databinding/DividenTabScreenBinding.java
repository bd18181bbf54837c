/*
 * Binds the dividen_tab_screen layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds each required child by id and calls the private constructor only when
 * every lookup succeeds. A missing child ends bind with a NullPointerException naming that
 * resource, so a caller never gets a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class DividenTabScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the binding that DividenTitleBinding.bind built over the included title view, not the
   * raw view, so its children are reached through this object.
   */
  @NonNull
  public final DividenTitleBinding iclTitleDividend;

  @NonNull
  public final ShimmerFrameLayout layoutShimmerDividenTabScreen;

  @NonNull
  public final LinearLayout ln1Year;

  @NonNull
  public final RecyclerView rvListDividend;

  @NonNull
  public final TextView tvDividen;

  @NonNull
  public final TextView tvPeriodNameFunds;

  @NonNull
  public final TextView tvPeriodValueFunds;

  @NonNull
  public final View vLine;

  /**
   * Only stores references that bind has already checked for null, which is why every field can be
   * marked NonNull.
   */
  private DividenTabScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividenTitleBinding iclTitleDividend,
      @NonNull ShimmerFrameLayout layoutShimmerDividenTabScreen, @NonNull LinearLayout ln1Year,
      @NonNull RecyclerView rvListDividend, @NonNull TextView tvDividen,
      @NonNull TextView tvPeriodNameFunds, @NonNull TextView tvPeriodValueFunds,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.iclTitleDividend = iclTitleDividend;
    this.layoutShimmerDividenTabScreen = layoutShimmerDividenTabScreen;
    this.ln1Year = ln1Year;
    this.rvListDividend = rvListDividend;
    this.tvDividen = tvDividen;
    this.tvPeriodNameFunds = tvPeriodNameFunds;
    this.tvPeriodValueFunds = tvPeriodValueFunds;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividenTabScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividenTabScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false: with true, LayoutInflater would return parent rather than the new root, and
    // bind would cast the wrong view. A non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dividen_tab_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividenTabScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view not found.
    // The code after this block is reached only through such a break.
    missingId: {
      id = R.id.iclTitleDividend;
      View iclTitleDividend = ViewBindings.findChildViewById(rootView, id);
      if (iclTitleDividend == null) {
        break missingId;
      }
      DividenTitleBinding binding_iclTitleDividend = DividenTitleBinding.bind(iclTitleDividend);

      id = R.id.layoutShimmerDividenTabScreen;
      ShimmerFrameLayout layoutShimmerDividenTabScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerDividenTabScreen == null) {
        break missingId;
      }

      id = R.id.ln1Year;
      LinearLayout ln1Year = ViewBindings.findChildViewById(rootView, id);
      if (ln1Year == null) {
        break missingId;
      }

      id = R.id.rvListDividend;
      RecyclerView rvListDividend = ViewBindings.findChildViewById(rootView, id);
      if (rvListDividend == null) {
        break missingId;
      }

      id = R.id.tvDividen;
      TextView tvDividen = ViewBindings.findChildViewById(rootView, id);
      if (tvDividen == null) {
        break missingId;
      }

      id = R.id.tvPeriodNameFunds;
      TextView tvPeriodNameFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodNameFunds == null) {
        break missingId;
      }

      id = R.id.tvPeriodValueFunds;
      TextView tvPeriodValueFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodValueFunds == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is typed as a plain View, so any view class under this id passes the type check.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. rootView must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new DividenTabScreenBinding((ConstraintLayout) rootView, binding_iclTitleDividend,
          layoutShimmerDividenTabScreen, ln1Year, rvListDividend, tvDividen, tvPeriodNameFunds,
          tvPeriodValueFunds, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
