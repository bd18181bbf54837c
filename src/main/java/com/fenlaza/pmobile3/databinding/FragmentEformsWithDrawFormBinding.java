/*
 * Binds the fragment_eforms_with_draw_form layout to its two children, a ShimmerFrameLayout and a
 * WebView, under a ConstraintLayout root. inflate inflates the layout and passes the root to bind,
 * which returns an instance only when both views are found and otherwise throws a
 * NullPointerException naming the missing id.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentEformsWithDrawFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final WebView webView;

  private FragmentEformsWithDrawFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEformsWithDrawFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEformsWithDrawFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; a null parent with attachToParent
    // true fails on the addView below.
    View root = inflater.inflate(R.layout.fragment_eforms_with_draw_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEformsWithDrawFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked before webView, so if both are missing the message names shimmer.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentEformsWithDrawFormBinding((ConstraintLayout) rootView, shimmer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
