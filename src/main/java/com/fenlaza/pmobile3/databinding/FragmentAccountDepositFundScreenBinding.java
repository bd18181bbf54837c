/*
 * Binds the fragment_account_deposit_fund_screen layout: a LinearLayout root with a sub-tab
 * ViewGroup, an included subtree, a RadioGroup, four TextViews and two ViewPager2 pagers. The
 * inflate methods create the tree and delegate to bind. bind resolves the children in order and
 * wraps the include in a LayoutsmartportfolioBinding, so callers reach the included children
 * through that nested binding. A missing ID stops the lookups and throws NullPointerException with
 * the resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentAccountDepositFundScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ViewGroup, so only ViewGroup operations are available without a cast.
   */
  @NonNull
  public final ViewGroup layoutSubTab;

  /**
   * Holds the nested binding for the included layout rather than its root View; the included root
   * is available through that binding.
   */
  @NonNull
  public final LayoutsmartportfolioBinding layoutsmartportfolio;

  @NonNull
  public final RadioGroup rgAccountDepositFund;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvHolding;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * vpAccountDepositFundBanner and vpDepositFund are separate ViewPager2 instances, so each needs
   * its own adapter.
   */
  @NonNull
  public final ViewPager2 vpAccountDepositFundBanner;

  @NonNull
  public final ViewPager2 vpDepositFund;

  private FragmentAccountDepositFundScreenBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup layoutSubTab, @NonNull LayoutsmartportfolioBinding layoutsmartportfolio, @NonNull RadioGroup rgAccountDepositFund, @NonNull TextView tvCreateAccount, @NonNull TextView tvCurrency, @NonNull TextView tvHolding, @NonNull TextView tvTransactionHistory, @NonNull ViewPager2 vpAccountDepositFundBanner, @NonNull ViewPager2 vpDepositFund) {
    this.rootView = rootView;
    this.layoutSubTab = layoutSubTab;
    this.layoutsmartportfolio = layoutsmartportfolio;
    this.rgAccountDepositFund = rgAccountDepositFund;
    this.tvCreateAccount = tvCreateAccount;
    this.tvCurrency = tvCurrency;
    this.tvHolding = tvHolding;
    this.tvTransactionHistory = tvTransactionHistory;
    this.vpAccountDepositFundBanner = vpAccountDepositFundBanner;
    this.vpDepositFund = vpDepositFund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDepositFundScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDepositFundScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment waits for addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_account_deposit_fund_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDepositFundScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutSubTab;
      ViewGroup layoutSubTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubTab == null) {
        break missingId;
      }

      // The included root is found as a plain View and then handed to
      // LayoutsmartportfolioBinding.bind on the next line.
      id = R.id.layoutsmartportfolio;
      View layoutsmartportfolio = ViewBindings.findChildViewById(rootView, id);
      if (layoutsmartportfolio == null) {
        break missingId;
      }
      // Without a try block, an exception from the nested bind leaves this method directly,
      // bypassing the missing-ID message at the end.
      LayoutsmartportfolioBinding binding_layoutsmartportfolio = LayoutsmartportfolioBinding.bind(layoutsmartportfolio);

      id = R.id.rgAccountDepositFund;
      RadioGroup rgAccountDepositFund = ViewBindings.findChildViewById(rootView, id);
      if (rgAccountDepositFund == null) {
        break missingId;
      }

      id = R.id.tvCreateAccount;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvHolding;
      TextView tvHolding = ViewBindings.findChildViewById(rootView, id);
      if (tvHolding == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistory;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.vpAccountDepositFundBanner;
      ViewPager2 vpAccountDepositFundBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpAccountDepositFundBanner == null) {
        break missingId;
      }

      id = R.id.vpDepositFund;
      ViewPager2 vpDepositFund = ViewBindings.findChildViewById(rootView, id);
      if (vpDepositFund == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentAccountDepositFundScreenBinding((LinearLayout) rootView, layoutSubTab, binding_layoutsmartportfolio, rgAccountDepositFund, tvCreateAccount, tvCurrency, tvHolding, tvTransactionHistory, vpAccountDepositFundBanner, vpDepositFund);
    }
    // id still holds the failing lookup's ID; with vpDepositFund missing, for example, eight
    // lookups succeed and the message ends with id/vpDepositFund.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
