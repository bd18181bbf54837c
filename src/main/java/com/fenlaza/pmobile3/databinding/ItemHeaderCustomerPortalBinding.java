/*
 * Binds the item_header_customer_portal layout, whose root is a ConstraintLayout, holding a
 * CardView, three image views and two text views. The inflate methods create the tree and call
 * bind, which looks up the six children one by one and hands them to the private constructor.
 * Three of the XML IDs use underscores while the fields are camel case.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemHeaderCustomerPortalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBadgeBell;

  @NonNull
  public final AppCompatImageView ivNotifyTopNavBar;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTotalNotificationUnread;

  /**
   * Only bind calls this, so every argument has passed its null check first.
   */
  private ItemHeaderCustomerPortalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBadgeBell, @NonNull AppCompatImageView ivNotifyTopNavBar,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSettings,
      @NonNull TextView tvTitleName, @NonNull TextView tvTotalNotificationUnread) {
    this.rootView = rootView;
    this.cvBadgeBell = cvBadgeBell;
    this.ivNotifyTopNavBar = ivNotifyTopNavBar;
    this.ivSearch = ivSearch;
    this.ivSettings = ivSettings;
    this.tvTitleName = tvTitleName;
    this.tvTotalNotificationUnread = tvTotalNotificationUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCustomerPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // The simplest form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCustomerPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_customer_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCustomerPortalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cvBadgeBell;
      // The local type is CardView, so the layout's view with this ID must be one, or this
      // assignment throws ClassCastException.
      CardView cvBadgeBell = ViewBindings.findChildViewById(rootView, id);
      if (cvBadgeBell == null) {
        break missingId;
      }

      id = R.id.ivNotifyTopNavBar;
      AppCompatImageView ivNotifyTopNavBar = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyTopNavBar == null) {
        break missingId;
      }

      // The lookup uses the XML ID R.id.iv_search. Renaming the field ivSearch does not change
      // what is searched for, but renaming the ID in the layout does.
      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // This last lookup is reached only if the five before it succeeded. An earlier failure means
      // this view is never searched.
      id = R.id.tvTotalNotificationUnread;
      TextView tvTotalNotificationUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNotificationUnread == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, matching getRoot's return type.
      return new ItemHeaderCustomerPortalBinding((ConstraintLayout) rootView, cvBadgeBell,
          ivNotifyTopNavBar, ivSearch, ivSettings, tvTitleName, tvTotalNotificationUnread);
    }
    // Names the XML form of the ID, for example "com.fenlaza.pmobile3:id/iv_search" rather than the
    // field name ivSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
