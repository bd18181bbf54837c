/*
 * Holds the views of the fragment_account_manager layout: a FrameLayout, an ImageView and two
 * WebViews. bind resolves them beneath the root in field order and then casts the root to
 * LinearLayout. Any absent id stops the process with a NullPointerException that names it, so a
 * returned binding always has all four references set.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentAccountManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebView webViewAccountManager;

  @NonNull
  public final WebView webViewMT5;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentAccountManagerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWebView, @NonNull ImageView ivClose, @NonNull WebView webViewAccountManager, @NonNull WebView webViewMT5) {
    this.rootView = rootView;
    this.flWebView = flWebView;
    this.ivClose = ivClose;
    this.webViewAccountManager = webViewAccountManager;
    this.webViewMT5 = webViewMT5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. If parent is
    // given, it only supplies layout params, and the view is added to it below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flWebView;
      FrameLayout flWebView = ViewBindings.findChildViewById(rootView, id);
      if (flWebView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.webViewAccountManager;
      // The two WebViews are found under separate ids, so each field refers to its own view; the
      // generic lookup throws ClassCastException if the id belongs to a view that is not a
      // WebView.
      WebView webViewAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (webViewAccountManager == null) {
        break missingId;
      }

      id = R.id.webViewMT5;
      WebView webViewMT5 = ViewBindings.findChildViewById(rootView, id);
      if (webViewMT5 == null) {
        break missingId;
      }

      return new FragmentAccountManagerBinding((LinearLayout) rootView, flWebView, ivClose, webViewAccountManager, webViewMT5);
    }
    // Reached only through a break, with id naming the first missing view; a layout lacking only
    // webViewMT5 fails after the first three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
