/*
 * Binds the views of the fragment_account_opening_screen layout to typed fields. inflate inflates
 * that layout and hands its root to bind. bind looks up ten child views by id and calls the
 * private constructor only at its end, so every public field of an instance refers to a view that
 * was found. A lookup that returns null stops bind early and throws a NullPointerException naming
 * the resource id that was missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentAccountOpeningScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imvCheckDeposit;

  @NonNull
  public final AppCompatImageView imvCheckOpenAccount;

  @NonNull
  public final AppCompatImageView imvCheckRegistered;

  @NonNull
  public final ConstraintLayout layoutDepositFund;

  @NonNull
  public final ProgressBar progressBarCheckOpening;

  @NonNull
  public final AppCompatTextView tvCheckOpen;

  @NonNull
  public final AppCompatTextView tvCheckOpenAccount;

  @NonNull
  public final AppCompatTextView tvCheckOpenDeposit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPagerOpeningAccount;

  /**
   * Private so that bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private FragmentAccountOpeningScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imvCheckDeposit, @NonNull AppCompatImageView imvCheckOpenAccount,
      @NonNull AppCompatImageView imvCheckRegistered, @NonNull ConstraintLayout layoutDepositFund,
      @NonNull ProgressBar progressBarCheckOpening, @NonNull AppCompatTextView tvCheckOpen,
      @NonNull AppCompatTextView tvCheckOpenAccount, @NonNull AppCompatTextView tvCheckOpenDeposit,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 viewPagerOpeningAccount) {
    this.rootView = rootView;
    this.imvCheckDeposit = imvCheckDeposit;
    this.imvCheckOpenAccount = imvCheckOpenAccount;
    this.imvCheckRegistered = imvCheckRegistered;
    this.layoutDepositFund = layoutDepositFund;
    this.progressBarCheckOpening = progressBarCheckOpening;
    this.tvCheckOpen = tvCheckOpen;
    this.tvCheckOpenAccount = tvCheckOpenAccount;
    this.tvCheckOpenDeposit = tvCheckOpenDeposit;
    this.tvTitle = tvTitle;
    this.viewPagerOpeningAccount = viewPagerOpeningAccount;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the layout
   * file are not resolved against any container. The caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static FragmentAccountOpeningScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to supply layout parameters, and the inflater is
   * always told not to attach. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentAccountOpeningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_opening_screen, parent, false);
    // Attaching here by hand, rather than through the inflater, keeps root as the layout's own
    // root view. Asking the inflater to attach would return parent instead, and bind would then be
    // given the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order and returns a binding only if all ten are found. Example:
   * if both imvCheckDeposit and tvTitle are absent, the exception names imvCheckDeposit, because
   * it is checked first and the break skips the remaining lookups.
   */
  @NonNull
  public static FragmentAccountOpeningScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves this labeled block with id still holding the id of the lookup that failed.
    // The block can never run off its end, because it finishes with a return.
    missingId: {
      id = R.id.imvCheckDeposit;
      AppCompatImageView imvCheckDeposit = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckDeposit == null) {
        break missingId;
      }

      id = R.id.imvCheckOpenAccount;
      AppCompatImageView imvCheckOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckOpenAccount == null) {
        break missingId;
      }

      id = R.id.imvCheckRegistered;
      AppCompatImageView imvCheckRegistered = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckRegistered == null) {
        break missingId;
      }

      id = R.id.layoutDepositFund;
      ConstraintLayout layoutDepositFund = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositFund == null) {
        break missingId;
      }

      id = R.id.progressBarCheckOpening;
      ProgressBar progressBarCheckOpening = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCheckOpening == null) {
        break missingId;
      }

      id = R.id.tvCheckOpen;
      AppCompatTextView tvCheckOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOpen == null) {
        break missingId;
      }

      id = R.id.tvCheckOpenAccount;
      AppCompatTextView tvCheckOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOpenAccount == null) {
        break missingId;
      }

      id = R.id.tvCheckOpenDeposit;
      AppCompatTextView tvCheckOpenDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOpenDeposit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerOpeningAccount;
      ViewPager2 viewPagerOpeningAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOpeningAccount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new FragmentAccountOpeningScreenBinding((LinearLayout) rootView, imvCheckDeposit,
          imvCheckOpenAccount, imvCheckRegistered, layoutDepositFund, progressBarCheckOpening,
          tvCheckOpen, tvCheckOpenAccount, tvCheckOpenDeposit, tvTitle, viewPagerOpeningAccount);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
