/*
 * Holds typed references to the views of the fragment_account_detail_screen layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves every required child by id in a fixed order. For the four included
 * sub-layouts, it wraps the found view in that layout's own binding class. Only bind calls the
 * private constructor, so an instance exists only once every reference has been found, and a
 * missing id aborts with a NullPointerException naming that id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The class is final, every field is final and each field is set once by the constructor, so no
 * reference can change after bind returns.
 */
public final class FragmentAccountDetailScreenBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout, kept private and exposed only through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctTradeCash;

  /**
   * A binding for an included sub-layout rather than a raw view; the sub-layout's own child views
   * are reached through this object's fields.
   */
  @NonNull
  public final LayoutHeaderTradeBinding iclAccountHeader;

  @NonNull
  public final IclMoreAccountDetailBinding iclMoreAccountDetail;

  @NonNull
  public final ImageView ivMoreAccountDetail;

  @NonNull
  public final LayoutCfdMoreAccountDetailBinding layoutCfdMoreAccountDetail;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llAccountDetailTitle;

  @NonNull
  public final LinearLayout llAccountDetailValue;

  @NonNull
  public final ViewPager2 pagerDetailAccount;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Another nested binding, built over the view with id tab; it is separate from
   * tabLayoutAccountDetail, which is a TabLayout widget held directly.
   */
  @NonNull
  public final TabBinding tab;

  @NonNull
  public final TabLayout tabLayoutAccountDetail;

  @NonNull
  public final TextView tvAccountBuyingPower;

  @NonNull
  public final TextView tvAccountBuyingPowerValue;

  @NonNull
  public final TextView tvAccountCashBalance;

  @NonNull
  public final TextView tvAccountCashBalanceValue;

  private FragmentAccountDetailScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctTradeCash, @NonNull LayoutHeaderTradeBinding iclAccountHeader, @NonNull IclMoreAccountDetailBinding iclMoreAccountDetail, @NonNull ImageView ivMoreAccountDetail, @NonNull LayoutCfdMoreAccountDetailBinding layoutCfdMoreAccountDetail, @NonNull LinearLayout layoutData, @NonNull SwipeRefreshLayout layoutRefresh, @NonNull LinearLayout llAccountDetailTitle, @NonNull LinearLayout llAccountDetailValue, @NonNull ViewPager2 pagerDetailAccount, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TabBinding tab, @NonNull TabLayout tabLayoutAccountDetail, @NonNull TextView tvAccountBuyingPower, @NonNull TextView tvAccountBuyingPowerValue, @NonNull TextView tvAccountCashBalance, @NonNull TextView tvAccountCashBalanceValue) {
    this.rootView = rootView;
    this.ctTradeCash = ctTradeCash;
    this.iclAccountHeader = iclAccountHeader;
    this.iclMoreAccountDetail = iclMoreAccountDetail;
    this.ivMoreAccountDetail = ivMoreAccountDetail;
    this.layoutCfdMoreAccountDetail = layoutCfdMoreAccountDetail;
    this.layoutData = layoutData;
    this.layoutRefresh = layoutRefresh;
    this.llAccountDetailTitle = llAccountDetailTitle;
    this.llAccountDetailValue = llAccountDetailValue;
    this.pagerDetailAccount = pagerDetailAccount;
    this.shimmerLayout = shimmerLayout;
    this.tab = tab;
    this.tabLayoutAccountDetail = tabLayoutAccountDetail;
    this.tvAccountBuyingPower = tvAccountBuyingPower;
    this.tvAccountBuyingPowerValue = tvAccountBuyingPowerValue;
    this.tvAccountCashBalance = tvAccountCashBalance;
    this.tvAccountCashBalanceValue = tvAccountCashBalanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned into
   * layout params; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done by hand below, so the inflater returns the
    // layout root rather than parent; parent, if given, only supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_account_detail_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a lookup fails, the inflated view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts the root of a tree inflated from fragment_account_detail_screen. The root must itself
   * be a LinearLayout, because it is cast to one when the binding is built.
   */
  @NonNull
  public static FragmentAccountDetailScreenBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each break missingId jumps past the return straight to the throw, and lookups run in field
    // order, so the first absent id is the one reported even if later ones are missing too.
    missingId: {
      id = R.id.ctTradeCash;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id;
      // its generic return type lets the result be assigned straight to ConstraintLayout.
      ConstraintLayout ctTradeCash = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeCash == null) {
        break missingId;
      }

      id = R.id.iclAccountHeader;
      // An included layout is looked up as a plain View, because its concrete type belongs to the
      // sub-layout.
      View iclAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (iclAccountHeader == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found; the header's children are
      // resolved by LayoutHeaderTradeBinding.bind, not here.
      LayoutHeaderTradeBinding binding_iclAccountHeader = LayoutHeaderTradeBinding.bind(iclAccountHeader);

      id = R.id.iclMoreAccountDetail;
      View iclMoreAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (iclMoreAccountDetail == null) {
        break missingId;
      }
      IclMoreAccountDetailBinding binding_iclMoreAccountDetail = IclMoreAccountDetailBinding.bind(iclMoreAccountDetail);

      id = R.id.ivMoreAccountDetail;
      ImageView ivMoreAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAccountDetail == null) {
        break missingId;
      }

      id = R.id.layoutCfdMoreAccountDetail;
      View layoutCfdMoreAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCfdMoreAccountDetail == null) {
        break missingId;
      }
      LayoutCfdMoreAccountDetailBinding binding_layoutCfdMoreAccountDetail = LayoutCfdMoreAccountDetailBinding.bind(layoutCfdMoreAccountDetail);

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.llAccountDetailTitle;
      LinearLayout llAccountDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDetailTitle == null) {
        break missingId;
      }

      id = R.id.llAccountDetailValue;
      LinearLayout llAccountDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDetailValue == null) {
        break missingId;
      }

      id = R.id.pagerDetailAccount;
      ViewPager2 pagerDetailAccount = ViewBindings.findChildViewById(rootView, id);
      if (pagerDetailAccount == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      // The view found under id tab is wrapped in TabBinding, just like the other includes.
      TabBinding binding_tab = TabBinding.bind(tab);

      id = R.id.tabLayoutAccountDetail;
      TabLayout tabLayoutAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutAccountDetail == null) {
        break missingId;
      }

      id = R.id.tvAccountBuyingPower;
      TextView tvAccountBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBuyingPower == null) {
        break missingId;
      }

      id = R.id.tvAccountBuyingPowerValue;
      TextView tvAccountBuyingPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBuyingPowerValue == null) {
        break missingId;
      }

      id = R.id.tvAccountCashBalance;
      TextView tvAccountCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCashBalance == null) {
        break missingId;
      }

      id = R.id.tvAccountCashBalanceValue;
      TextView tvAccountCashBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCashBalanceValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the LinearLayout cast of the root is the
      // final check.
      return new FragmentAccountDetailScreenBinding((LinearLayout) rootView, ctTradeCash, binding_iclAccountHeader, binding_iclMoreAccountDetail, ivMoreAccountDetail, binding_layoutCfdMoreAccountDetail, layoutData, layoutRefresh, llAccountDetailTitle, llAccountDetailValue, pagerDetailAccount, shimmerLayout, binding_tab, tabLayoutAccountDetail, tvAccountBuyingPower, tvAccountBuyingPowerValue, tvAccountCashBalance, tvAccountCashBalanceValue);
    }
    // getResourceName gives the full resource name for the id left by the failing step; for
    // example, if layoutRefresh is absent, id still equals R.id.layoutRefresh and the message ends
    // in id/layoutRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates out of bind and out of either inflate
    // overload to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
