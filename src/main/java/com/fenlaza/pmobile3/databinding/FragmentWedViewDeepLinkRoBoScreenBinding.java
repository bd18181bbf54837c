/*
 * Binds the views of one layout, a back arrow, a title text and a MyBaseWebView, to typed fields
 * so callers skip repeated id lookups. Both inflate paths create
 * R.layout.fragment_wed_view_deep_link_ro_bo_screen and hand its root to bind. bind looks up each
 * required child in turn and builds an instance only once all three are found. Otherwise it
 * throws, naming the first absent id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

public final class FragmentWedViewDeepLinkRoBoScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView tvTitleBack;

  @NonNull
  public final MyBaseWebView wvDeepLinkRobo;

  /**
   * Private so every instance comes out of bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentWedViewDeepLinkRoBoScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView tvTitleBack,
      @NonNull MyBaseWebView wvDeepLinkRobo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitleBack = tvTitleBack;
    this.wvDeepLinkRobo = wvDeepLinkRobo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWedViewDeepLinkRoBoScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWedViewDeepLinkRoBoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. Attaching happens
    // separately below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wed_view_deep_link_ro_bo_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWedViewDeepLinkRoBoScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitleBack;
      AppCompatTextView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBack == null) {
        break missingId;
      }

      id = R.id.wvDeepLinkRobo;
      MyBaseWebView wvDeepLinkRobo = ViewBindings.findChildViewById(rootView, id);
      if (wvDeepLinkRobo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWedViewDeepLinkRoBoScreenBinding((LinearLayout) rootView, btnBack,
          tvTitleBack, wvDeepLinkRobo);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
