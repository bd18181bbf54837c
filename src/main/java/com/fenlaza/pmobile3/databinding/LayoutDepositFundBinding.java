/*
 * Binds a deposit-funds layout with six child views: two text views, two image views, a nested
 * LinearLayout and a ProgressBar. inflate builds R.layout.layout_deposit_fund and hands the root
 * to bind. bind resolves the ids in alphabetical order and constructs the binding only when all
 * six are present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first id it could not find. The resulting fields are final references that the caller uses to
 * show or update these views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutDepositFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so it offers TextView methods only. The assignment in bind casts the
   * lookup result to TextView.
   */
  @NonNull
  public final TextView btnDepositFunds;

  @NonNull
  public final ImageView imvCheckDeposit;

  @NonNull
  public final ImageView imvCheckOpenAccount;

  /**
   * A LinearLayout separate from the root. It is found among the root's descendants like any other
   * child.
   */
  @NonNull
  public final LinearLayout layoutDepositFundDetail;

  @NonNull
  public final ProgressBar progressBarCheckOpening;

  @NonNull
  public final TextView tvCheckOpenAccount;

  /**
   * Private: bind is the sole caller and passes only non-null views.
   */
  private LayoutDepositFundBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDepositFunds, @NonNull ImageView imvCheckDeposit, @NonNull ImageView imvCheckOpenAccount, @NonNull LinearLayout layoutDepositFundDetail, @NonNull ProgressBar progressBarCheckOpening, @NonNull TextView tvCheckOpenAccount) {
    this.rootView = rootView;
    this.btnDepositFunds = btnDepositFunds;
    this.imvCheckDeposit = imvCheckDeposit;
    this.imvCheckOpenAccount = imvCheckOpenAccount;
    this.layoutDepositFundDetail = layoutDepositFundDetail;
    this.progressBarCheckOpening = progressBarCheckOpening;
    this.tvCheckOpenAccount = tvCheckOpenAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDepositFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, for callers that add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDepositFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than the parent, so bind
    // receives the correct view. Attaching happens only in the explicit step below.
    View root = inflater.inflate(R.layout.layout_deposit_fund, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDepositFundBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. Example: if layoutDepositFundDetail is
    // absent, the first three views are found, id becomes R.id.layoutDepositFundDetail, and the
    // break skips the remaining two lookups and the constructor.
    missingId: {
      id = R.id.btnDepositFunds;
      TextView btnDepositFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositFunds == null) {
        break missingId;
      }

      id = R.id.imvCheckDeposit;
      ImageView imvCheckDeposit = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckDeposit == null) {
        break missingId;
      }

      id = R.id.imvCheckOpenAccount;
      ImageView imvCheckOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckOpenAccount == null) {
        break missingId;
      }

      id = R.id.layoutDepositFundDetail;
      LinearLayout layoutDepositFundDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositFundDetail == null) {
        break missingId;
      }

      id = R.id.progressBarCheckOpening;
      // The generic lookup result is cast to ProgressBar on assignment. An id on another widget
      // type would fail with ClassCastException rather than return null.
      ProgressBar progressBarCheckOpening = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCheckOpening == null) {
        break missingId;
      }

      id = R.id.tvCheckOpenAccount;
      TextView tvCheckOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOpenAccount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout's top element to
      // be a LinearLayout.
      return new LayoutDepositFundBinding((LinearLayout) rootView, btnDepositFunds, imvCheckDeposit, imvCheckOpenAccount, layoutDepositFundDetail, progressBarCheckOpening, tvCheckOpenAccount);
    }
    // Reached only via a break. getResourceName gives the package:type/entry form used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
