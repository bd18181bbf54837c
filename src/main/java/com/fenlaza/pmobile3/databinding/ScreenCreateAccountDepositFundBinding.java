/*
 * Wraps the screen_create_account_deposit_fund layout and gives typed access to two text buttons,
 * two images, a ProgressBar and three text views. Inflation always goes through bind, which
 * resolves the eight IDs one after another and stops at the first one it cannot find. On success
 * it returns a binding whose final fields all point into the tree from getRoot; on failure it
 * throws a NullPointerException naming the missing ID. The order of the lookups decides which ID
 * is reported when more than one view is absent.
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

public final class ScreenCreateAccountDepositFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so the layout must declare a TextView or a subclass of it under
   * R.id.btCreateSmart.
   */
  @NonNull
  public final TextView btCreateSmart;

  @NonNull
  public final TextView btnDepositFunds;

  @NonNull
  public final ImageView imgAccountStatus;

  @NonNull
  public final ImageView imvCheckDeposit;

  /**
   * Typed as ProgressBar, so the view under this ID must be a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar progressBarCheckOpening;

  @NonNull
  public final TextView tvCheckOpenDeposit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentMoreInfo;

  /**
   * Private, so instances exist only through bind, after every argument has passed a null check.
   */
  private ScreenCreateAccountDepositFundBinding(@NonNull LinearLayout rootView, @NonNull TextView btCreateSmart, @NonNull TextView btnDepositFunds, @NonNull ImageView imgAccountStatus, @NonNull ImageView imvCheckDeposit, @NonNull ProgressBar progressBarCheckOpening, @NonNull TextView tvCheckOpenDeposit, @NonNull TextView tvContent, @NonNull TextView tvContentMoreInfo) {
    this.rootView = rootView;
    this.btCreateSmart = btCreateSmart;
    this.btnDepositFunds = btnDepositFunds;
    this.imgAccountStatus = imgAccountStatus;
    this.imvCheckDeposit = imvCheckDeposit;
    this.progressBarCheckOpening = progressBarCheckOpening;
    this.tvCheckOpenDeposit = tvCheckOpenDeposit;
    this.tvContent = tvContent;
    this.tvContentMoreInfo = tvContentMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCreateAccountDepositFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters; the caller must add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCreateAccountDepositFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that bind receives the layout root, then adds
    // that root to parent only on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.screen_create_account_deposit_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCreateAccountDepositFundBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from btCreateSmart to tvContentMoreInfo, and any null result jumps past the
    // return to the throw.
    missingId: {
      id = R.id.btCreateSmart;
      TextView btCreateSmart = ViewBindings.findChildViewById(rootView, id);
      if (btCreateSmart == null) {
        break missingId;
      }

      id = R.id.btnDepositFunds;
      TextView btnDepositFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositFunds == null) {
        break missingId;
      }

      id = R.id.imgAccountStatus;
      ImageView imgAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountStatus == null) {
        break missingId;
      }

      id = R.id.imvCheckDeposit;
      ImageView imvCheckDeposit = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckDeposit == null) {
        break missingId;
      }

      id = R.id.progressBarCheckOpening;
      ProgressBar progressBarCheckOpening = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCheckOpening == null) {
        break missingId;
      }

      id = R.id.tvCheckOpenDeposit;
      TextView tvCheckOpenDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOpenDeposit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentMoreInfo;
      TextView tvContentMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMoreInfo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ScreenCreateAccountDepositFundBinding((LinearLayout) rootView, btCreateSmart, btnDepositFunds, imgAccountStatus, imvCheckDeposit, progressBarCheckOpening, tvCheckOpenDeposit, tvContent, tvContentMoreInfo);
    }
    // For example, if both imvCheckDeposit and tvContent are missing, only R.id.imvCheckDeposit is
    // reported, because its lookup comes first and ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
