/*
 * Binds an AppBarCustomView and a WebView from the layout fragment_faqs_wallet_digital_screen
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which returns a
 * binding only when both views exist.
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

public final class FragmentFaqsWalletDigitalScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  @NonNull
  public final WebView wvFAQs;

  private FragmentFaqsWalletDigitalScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarCustomView digitalAssetAppBar, @NonNull WebView wvFAQs) {
    this.rootView = rootView;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.wvFAQs = wvFAQs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsWalletDigitalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqsWalletDigitalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView below does. A caller that passes
    // attachToParent true with a null parent gets a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_faqs_wallet_digital_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsWalletDigitalScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.digitalAssetAppBar;
      // The found view is cast to AppBarCustomView when it is assigned. A view of another class
      // under this id throws ClassCastException instead of breaking out of the block.
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.wvFAQs;
      WebView wvFAQs = ViewBindings.findChildViewById(rootView, id);
      if (wvFAQs == null) {
        break missingId;
      }

      // Both fields come from non-null lookups, and rootView must be a ConstraintLayout for this
      // cast.
      return new FragmentFaqsWalletDigitalScreenBinding((ConstraintLayout) rootView,
          digitalAssetAppBar, wvFAQs);
    }
    // If digitalAssetAppBar is missing, id is still R.id.digitalAssetAppBar here, because the
    // second assignment never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
