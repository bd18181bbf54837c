/*
 * Holds typed references to two ImageViews and a TabLayout from one inflated layout whose root is
 * a LinearLayout. Callers either use an inflate overload, which always ends in bind, or call bind
 * on a view they already have. bind looks up each required child in a fixed order and throws on
 * the first one it cannot find, so every public field is non-null on any instance.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutTopBarFxInvestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackToProflie;

  @NonNull
  public final ImageView ivSearchTopNavBar;

  @NonNull
  public final TabLayout tabLayoutFxInvest;

  private LayoutTopBarFxInvestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBackToProflie, @NonNull ImageView ivSearchTopNavBar, @NonNull TabLayout tabLayoutFxInvest) {
    this.rootView = rootView;
    this.imgBackToProflie = imgBackToProflie;
    this.ivSearchTopNavBar = ivSearchTopNavBar;
    this.tabLayoutFxInvest = tabLayoutFxInvest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarFxInvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarFxInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent,
    // while the parent still supplies layout params. Passing true for attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_top_bar_fx_invest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarFxInvestBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the child that was missing, so the message below names it;
    // reaching the return means all three were found.
    missingId: {
      id = R.id.imgBackToProflie;
      ImageView imgBackToProflie = ViewBindings.findChildViewById(rootView, id);
      if (imgBackToProflie == null) {
        break missingId;
      }

      id = R.id.ivSearchTopNavBar;
      ImageView ivSearchTopNavBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTopNavBar == null) {
        break missingId;
      }

      id = R.id.tabLayoutFxInvest;
      TabLayout tabLayoutFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFxInvest == null) {
        break missingId;
      }

      return new LayoutTopBarFxInvestBinding((LinearLayout) rootView, imgBackToProflie, ivSearchTopNavBar, tabLayoutFxInvest);
    }
    // getResourceName turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
