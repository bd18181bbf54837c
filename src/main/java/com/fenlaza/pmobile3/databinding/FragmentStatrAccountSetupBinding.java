/*
 * Wraps the account-setup screen layout by inflating or accepting a LinearLayout root, looking up
 * eleven child views by id and exposing them as final fields, so callers avoid repeated
 * findViewById calls. Both inflate overloads end in bind, and bind is the only path to the private
 * constructor. So a returned object always has every field set. If any of the eleven ids is absent
 * under the root, bind throws instead of returning a partial object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentStatrAccountSetupBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached only through getRoot, which narrows
   * the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final TextView btnSingPass;

  @NonNull
  public final TextView btnSrs;

  @NonNull
  public final CardView cvSmartPortfolio;

  @NonNull
  public final CardView cvSrs;

  @NonNull
  public final ImageView imgSignPass;

  @NonNull
  public final ImageView imvCheckDeposit;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheckOpen;

  @NonNull
  public final TextView tvCheckOpenDeposit;

  @NonNull
  public final TextView tvSmartByCash;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself performs no checks.
   */
  private FragmentStatrAccountSetupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSignUp, @NonNull TextView btnSingPass, @NonNull TextView btnSrs, @NonNull CardView cvSmartPortfolio, @NonNull CardView cvSrs, @NonNull ImageView imgSignPass, @NonNull ImageView imvCheckDeposit, @NonNull TextView tvBack, @NonNull TextView tvCheckOpen, @NonNull TextView tvCheckOpenDeposit, @NonNull TextView tvSmartByCash) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.btnSingPass = btnSingPass;
    this.btnSrs = btnSrs;
    this.cvSmartPortfolio = cvSmartPortfolio;
    this.cvSrs = cvSrs;
    this.imgSignPass = imgSignPass;
    this.imvCheckDeposit = imvCheckDeposit;
    this.tvBack = tvBack;
    this.tvCheckOpen = tvCheckOpen;
    this.tvCheckOpenDeposit = tvCheckOpenDeposit;
    this.tvSmartByCash = tvSmartByCash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatrAccountSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view: with no parent there are no container layout params and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatrAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left false here and done by hand below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_statr_account_setup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with null this dereference
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatrAccountSetupBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup is still readable after a
    // break.
    int id;
    missingId: {
      // Each step stores the id before searching, so on a break id names exactly the missing view;
      // for example, if btnSignUp is found but btnSingPass is not, the message reports the
      // btnSingPass resource name.
      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnSingPass;
      TextView btnSingPass = ViewBindings.findChildViewById(rootView, id);
      if (btnSingPass == null) {
        break missingId;
      }

      id = R.id.btnSrs;
      TextView btnSrs = ViewBindings.findChildViewById(rootView, id);
      if (btnSrs == null) {
        break missingId;
      }

      id = R.id.cvSmartPortfolio;
      CardView cvSmartPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (cvSmartPortfolio == null) {
        break missingId;
      }

      id = R.id.cvSrs;
      CardView cvSrs = ViewBindings.findChildViewById(rootView, id);
      if (cvSrs == null) {
        break missingId;
      }

      id = R.id.imgSignPass;
      ImageView imgSignPass = ViewBindings.findChildViewById(rootView, id);
      if (imgSignPass == null) {
        break missingId;
      }

      id = R.id.imvCheckDeposit;
      ImageView imvCheckDeposit = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckDeposit == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCheckOpen;
      TextView tvCheckOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOpen == null) {
        break missingId;
      }

      id = R.id.tvCheckOpenDeposit;
      TextView tvCheckOpenDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOpenDeposit == null) {
        break missingId;
      }

      id = R.id.tvSmartByCash;
      TextView tvSmartByCash = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartByCash == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new FragmentStatrAccountSetupBinding((LinearLayout) rootView, btnSignUp, btnSingPass, btnSrs, cvSmartPortfolio, cvSrs, imgSignPass, imvCheckDeposit, tvBack, tvCheckOpen, tvCheckOpenDeposit, tvSmartByCash);
    }
    // Turns the numeric id into its resource name for the error message; this runs only after a
    // break out of missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
