/*
 * Inflates the layout fragment_support_screen and exposes four views: the root itself under a
 * second name, a LinearLayoutCompat, an included toolbar wrapped in its own binding, and a
 * WebView. bind looks up the three child ids in field order and throws a NullPointerException
 * naming the first missing one. The root is not looked up by id, so containerSupportScreen and
 * getRoot return the same object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentSupportScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; assigned from the cast root in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout containerSupportScreen;

  @NonNull
  public final LinearLayoutCompat progressLoad;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final WebView webViewBase;

  private FragmentSupportScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSupportScreen,
      @NonNull LinearLayoutCompat progressLoad, @NonNull ToolbarCommonBinding toolbar,
      @NonNull WebView webViewBase) {
    this.rootView = rootView;
    this.containerSupportScreen = containerSupportScreen;
    this.progressLoad = progressLoad;
    this.toolbar = toolbar;
    this.webViewBase = webViewBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_support_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id is reported.
      ConstraintLayout containerSupportScreen = (ConstraintLayout) rootView;

      id = R.id.progressLoad;
      LinearLayoutCompat progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarCommonBinding.bind checks the toolbar's own children and can throw before
      // webViewBase is looked up.
      ToolbarCommonBinding bindtoolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.webViewBase;
      WebView webViewBase = ViewBindings.findChildViewById(rootView, id);
      if (webViewBase == null) {
        break missingId;
      }

      return new FragmentSupportScreenBinding((ConstraintLayout) rootView,
          containerSupportScreen, progressLoad, bindtoolbar, webViewBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
