/*
 * Gives typed access to the six text views of the fragment_checkout_subscription_market_success
 * layout. Inflation goes through bind, which looks each view up by id in field order and builds
 * the binding only when all six are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCheckoutSubscriptionMarketSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCOSuccessMarketName;

  @NonNull
  public final TextView tvCOSuccessNonProMsg;

  @NonNull
  public final TextView tvCOSuccessStatus;

  @NonNull
  public final TextView tvCheckoutSubscriptionSuccessDone;

  @NonNull
  public final TextView tvPaymentProceedNote;

  @NonNull
  public final TextView tvRequestNote;

  /**
   * All six view parameters are TextView, so argument order alone decides which field receives
   * which view.
   */
  private FragmentCheckoutSubscriptionMarketSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCOSuccessMarketName, @NonNull TextView tvCOSuccessNonProMsg,
      @NonNull TextView tvCOSuccessStatus, @NonNull TextView tvCheckoutSubscriptionSuccessDone,
      @NonNull TextView tvPaymentProceedNote, @NonNull TextView tvRequestNote) {
    this.rootView = rootView;
    this.tvCOSuccessMarketName = tvCOSuccessMarketName;
    this.tvCOSuccessNonProMsg = tvCOSuccessNonProMsg;
    this.tvCOSuccessStatus = tvCOSuccessStatus;
    this.tvCheckoutSubscriptionSuccessDone = tvCheckoutSubscriptionSuccessDone;
    this.tvPaymentProceedNote = tvPaymentProceedNote;
    this.tvRequestNote = tvRequestNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSubscriptionMarketSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSubscriptionMarketSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs with attach off so that bind gets the layout's own root rather than the
    // parent; when requested, attaching happens by hand below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_subscription_market_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSubscriptionMarketSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each assignment to id precedes its lookup, so a break carries the id of the view that was
    // not found out of the block.
    missingId: {
      id = R.id.tvCOSuccessMarketName;
      TextView tvCOSuccessMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvCOSuccessMarketName == null) {
        break missingId;
      }

      id = R.id.tvCOSuccessNonProMsg;
      TextView tvCOSuccessNonProMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCOSuccessNonProMsg == null) {
        break missingId;
      }

      id = R.id.tvCOSuccessStatus;
      TextView tvCOSuccessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCOSuccessStatus == null) {
        break missingId;
      }

      id = R.id.tvCheckoutSubscriptionSuccessDone;
      TextView tvCheckoutSubscriptionSuccessDone = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSubscriptionSuccessDone == null) {
        break missingId;
      }

      id = R.id.tvPaymentProceedNote;
      TextView tvPaymentProceedNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentProceedNote == null) {
        break missingId;
      }

      id = R.id.tvRequestNote;
      TextView tvRequestNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNote == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast fails if the layout root is
      // not a ConstraintLayout.
      return new FragmentCheckoutSubscriptionMarketSuccessBinding((ConstraintLayout) rootView,
          tvCOSuccessMarketName, tvCOSuccessNonProMsg, tvCOSuccessStatus,
          tvCheckoutSubscriptionSuccessDone, tvPaymentProceedNote, tvRequestNote);
    }
    // With tvCOSuccessStatus missing, the message ends in id/tvCOSuccessStatus, even if later
    // views such as tvRequestNote are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
