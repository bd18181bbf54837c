/*
 * Binds the digital-wallet terms-of-service screen, holding an AppBarCustomView and a WebView.
 * inflate builds R.layout.fragment_terms_of_service_wallet_digital_screen, attaches it to the
 * parent only on request, and calls bind. bind finds both children and constructs the holder, or
 * throws naming the first missing id.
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

public final class FragmentTermsOfServiceWalletDigitalScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  /**
   * Typed as the platform WebView, so any WebView subclass declared in the layout under this id
   * also binds here.
   */
  @NonNull
  public final WebView wvTermsOfService;

  private FragmentTermsOfServiceWalletDigitalScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarCustomView digitalAssetAppBar, @NonNull WebView wvTermsOfService) {
    this.rootView = rootView;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.wvTermsOfService = wvTermsOfService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsOfServiceWalletDigitalScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsOfServiceWalletDigitalScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; with attachToParent true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_terms_of_service_wallet_digital_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsOfServiceWalletDigitalScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; its id is reported below.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names digitalAssetAppBar.
      id = R.id.digitalAssetAppBar;
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.wvTermsOfService;
      WebView wvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (wvTermsOfService == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; both children are non-null by this
      // point.
      return new FragmentTermsOfServiceWalletDigitalScreenBinding((ConstraintLayout) rootView,
          digitalAssetAppBar, wvTermsOfService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
