/*
 * Wraps the open-account setup screen's layout in an object holding typed references to its
 * ConstraintLayout root, two text buttons and a web view. Both inflate overloads load the layout
 * and end in bind, and a caller holding an already inflated view can call bind directly. bind
 * resolves every child by ID once and throws if any is absent, so the public fields are never null
 * once an instance exists.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentSetupOpenAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOpenAccount;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final WebView webView;

  private FragmentSetupOpenAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOpenAccount, @NonNull AppCompatTextView btnSkip,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnOpenAccount = btnOpenAccount;
    this.btnSkip = btnSkip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent forced to false, so parent only supplies layout
    // params; attaching is left to the branch below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setup_open_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupOpenAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path with id still
    // holding the ID that was not found; a missing btnSkip, for instance, leaves id at
    // R.id.btnSkip, and the message names it.
    missingId: {
      id = R.id.btnOpenAccount;
      AppCompatTextView btnOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAccount == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type would throw
      // ClassCastException here.
      return new FragmentSetupOpenAccountBinding((ConstraintLayout) rootView, btnOpenAccount,
          btnSkip, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
