/*
 * Binds the fragment_fund_transfer layout, a LinearLayout root holding a WebView and a view named
 * prgWebView. The inflate overloads and bind are the only ways to get an instance, and bind throws
 * rather than return one with either view absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentFundTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View prgWebView;

  @NonNull
  public final WebView webViewFundTransfer;

  private FragmentFundTransferBinding(@NonNull LinearLayout rootView, @NonNull View prgWebView, @NonNull WebView webViewFundTransfer) {
    this.rootView = rootView;
    this.prgWebView = prgWebView;
    this.webViewFundTransfer = webViewFundTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent with a null parent
    // fails at the addView call below.
    View root = inflater.inflate(R.layout.fragment_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prgWebView;
      View prgWebView = ViewBindings.findChildViewById(rootView, id);
      if (prgWebView == null) {
        break missingId;
      }

      id = R.id.webViewFundTransfer;
      // Looked up second, so if both views are absent the error names prgWebView, not this one.
      WebView webViewFundTransfer = ViewBindings.findChildViewById(rootView, id);
      if (webViewFundTransfer == null) {
        break missingId;
      }

      return new FragmentFundTransferBinding((LinearLayout) rootView, prgWebView, webViewFundTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
