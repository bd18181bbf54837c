/*
 * Binds the shop item layout, whose root is a ConstraintLayout, to typed references for eight
 * required descendant views. Both inflate overloads pass the inflated view to bind. bind finds
 * each view by ID and returns an immutable holder, or throws naming the first absent view, so
 * every public field of a returned binding is non-null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRewards;

  @NonNull
  public final LinearLayout layoutRewards;

  @NonNull
  public final LinearLayoutCompat layoutTag;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvNumRemaining;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View view;

  /**
   * Private, and bind calls it only once all eight lookups have succeeded.
   */
  private LayoutItemShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRewards, @NonNull LinearLayout layoutRewards,
      @NonNull LinearLayoutCompat layoutTag, @NonNull AppCompatTextView tvCoins,
      @NonNull AppCompatTextView tvNumRemaining, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivRewards = ivRewards;
    this.layoutRewards = layoutRewards;
    this.layoutTag = layoutTag;
    this.tvCoins = tvCoins;
    this.tvNumRemaining = tvNumRemaining;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params during inflation. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemShopBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it pointing at the view that failed. The
    // lookups run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.ivRewards;
      AppCompatImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.layoutRewards;
      // The variable's type sets the cast on the result, so a view that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayoutCompat layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvNumRemaining;
      AppCompatTextView tvNumRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRemaining == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new LayoutItemShopBinding((ConstraintLayout) rootView, ivRewards, layoutRewards,
          layoutTag, tvCoins, tvNumRemaining, tvTag, tvTitle, view);
    }
    // The ID left by the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
