/*
 * Binds the fragment_privacy_policy_wallet_digital_screen layout. Inflate builds the view tree and
 * hands it to bind, which finds the two required children, an AppBarCustomView and a WebView,
 * under a ConstraintLayout root and stores them as final fields, throwing if either is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.AppBarCustomView;

public final class FragmentPrivacyPolicyWalletDigitalScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  @NonNull
  public final WebView wvPrivacyPolicy;

  private FragmentPrivacyPolicyWalletDigitalScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarCustomView digitalAssetAppBar, @NonNull WebView wvPrivacyPolicy) {
    this.rootView = rootView;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.wvPrivacyPolicy = wvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyWalletDigitalScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyWalletDigitalScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added explicitly
    // below, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_privacy_policy_wallet_digital_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyWalletDigitalScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The app bar is checked before the web view, so if both are absent the message names
      // digitalAssetAppBar.
      id = R.id.digitalAssetAppBar;
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.wvPrivacyPolicy;
      WebView wvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (wvPrivacyPolicy == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, else this cast throws
      // ClassCastException.
      return new FragmentPrivacyPolicyWalletDigitalScreenBinding((ConstraintLayout) rootView,
          digitalAssetAppBar, wvPrivacyPolicy);
    }
    // With only the web view absent this gives "Missing required view with ID:
    // com.fenlaza.pmobile3:id/wvPrivacyPolicy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
