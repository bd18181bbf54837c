/*
 * Gives typed access to the fragment_checkout_subscription_success layout, whose only bound child
 * is the TextView btndoneProfessionalSubCheckout; bind throws a NullPointerException naming that
 * id if it is absent.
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

public final class FragmentCheckoutSubscriptionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView despite its btn prefix.
   */
  @NonNull
  public final TextView btndoneProfessionalSubCheckout;

  private FragmentCheckoutSubscriptionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btndoneProfessionalSubCheckout) {
    this.rootView = rootView;
    this.btndoneProfessionalSubCheckout = btndoneProfessionalSubCheckout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSubscriptionSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSubscriptionSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs with attach off so that bind receives the layout root itself; attaching, when
    // requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_subscription_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSubscriptionSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // With a single lookup, the only way to reach the throw below is for
    // btndoneProfessionalSubCheckout to be missing.
    missingId: {
      id = R.id.btndoneProfessionalSubCheckout;
      TextView btndoneProfessionalSubCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btndoneProfessionalSubCheckout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentCheckoutSubscriptionSuccessBinding((ConstraintLayout) rootView,
          btndoneProfessionalSubCheckout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
