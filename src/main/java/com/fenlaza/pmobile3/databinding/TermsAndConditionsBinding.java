/*
 * Binds the terms_and_conditions layout: a LinearLayout root holding a close button, two text
 * views and a MyBaseWebView, all of them required. inflate creates the tree and passes its root to
 * bind. bind checks the four ids in field order and throws a NullPointerException naming the first
 * one it cannot find; otherwise it returns a binding whose fields are all non-null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

public final class TermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView tvCommunityTermsAndCondition;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final MyBaseWebView webView;

  private TermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView tvCommunityTermsAndCondition,
      @NonNull TextView tvTermsAndConditions, @NonNull MyBaseWebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCommunityTermsAndCondition = tvCommunityTermsAndCondition;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done separately so that bind receives
    // the layout root, which inflate would not return if it attached the view itself.
    View root = inflater.inflate(R.layout.terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvCommunityTermsAndCondition;
      TextView tvCommunityTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup is cast to whatever type this variable expects, so a view with this id
      // that is not a MyBaseWebView fails with ClassCastException rather than the missing-view
      // error.
      MyBaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new TermsAndConditionsBinding((LinearLayout) rootView, btnClose,
          tvCommunityTermsAndCondition, tvTermsAndConditions, webView);
    }
    // Names the first id that was not found, for example btnClose if the close button is absent,
    // even when other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
