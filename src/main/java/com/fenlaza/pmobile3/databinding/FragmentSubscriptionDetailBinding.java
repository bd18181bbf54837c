/*
 * Inflates the layout fragment_subscription_detail and resolves six descendant views into public
 * fields, among them a MyBaseWebView, two image views and a FrameLayout wrapper. inflate produces
 * the view tree and hands its root to bind; bind searches below that root for each id in field
 * order and throws a NullPointerException naming the first id it cannot find. A binding is
 * therefore created only when all six views exist, and the ConstraintLayout root is returned by
 * getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

/**
 * Holds references only; it sets no listeners or content on any of the views.
 */
public final class FragmentSubscriptionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubscriptionDetailFAQ;

  @NonNull
  public final AppCompatImageView ivSubscriptionDetailBack;

  @NonNull
  public final ImageView ivSubscriptionDetailDownload;

  @NonNull
  public final MyBaseWebView mbwvSubscriptionDetail;

  @NonNull
  public final FrameLayout subscriptionDetailBtnWrapper;

  @NonNull
  public final TextView tvSubscriptionDetailContinue;

  /**
   * Reachable only from bind, once every lookup has returned a view.
   */
  private FragmentSubscriptionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscriptionDetailFAQ,
      @NonNull AppCompatImageView ivSubscriptionDetailBack,
      @NonNull ImageView ivSubscriptionDetailDownload, @NonNull MyBaseWebView mbwvSubscriptionDetail,
      @NonNull FrameLayout subscriptionDetailBtnWrapper,
      @NonNull TextView tvSubscriptionDetailContinue) {
    this.rootView = rootView;
    this.btnSubscriptionDetailFAQ = btnSubscriptionDetailFAQ;
    this.ivSubscriptionDetailBack = ivSubscriptionDetailBack;
    this.ivSubscriptionDetailDownload = ivSubscriptionDetailDownload;
    this.mbwvSubscriptionDetail = mbwvSubscriptionDetail;
    this.subscriptionDetailBtnWrapper = subscriptionDetailBtnWrapper;
    this.tvSubscriptionDetailContinue = tvSubscriptionDetailContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot argument makes inflate return the inflated root rather than parent,
    // which is what bind needs as its search root.
    View root = inflater.inflate(R.layout.fragment_subscription_detail, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout holding
   * these ids among its descendants.
   */
  @NonNull
  public static FragmentSubscriptionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order only decides which id is reported: if both btnSubscriptionDetailFAQ and
      // tvSubscriptionDetailContinue are missing, only the first is named.
      id = R.id.btnSubscriptionDetailFAQ;
      TextView btnSubscriptionDetailFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionDetailFAQ == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionDetailBack;
      AppCompatImageView ivSubscriptionDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionDetailBack == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionDetailDownload;
      ImageView ivSubscriptionDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionDetailDownload == null) {
        break missingId;
      }

      id = R.id.mbwvSubscriptionDetail;
      // The found view is assigned to a MyBaseWebView variable, so a view with this id of another
      // type fails here with ClassCastException.
      MyBaseWebView mbwvSubscriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (mbwvSubscriptionDetail == null) {
        break missingId;
      }

      id = R.id.subscriptionDetailBtnWrapper;
      FrameLayout subscriptionDetailBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailBtnWrapper == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionDetailContinue;
      TextView tvSubscriptionDetailContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDetailContinue == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root is only detected after all six
      // children were found.
      return new FragmentSubscriptionDetailBinding((ConstraintLayout) rootView,
          btnSubscriptionDetailFAQ, ivSubscriptionDetailBack, ivSubscriptionDetailDownload,
          mbwvSubscriptionDetail, subscriptionDetailBtnWrapper, tvSubscriptionDetailContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
