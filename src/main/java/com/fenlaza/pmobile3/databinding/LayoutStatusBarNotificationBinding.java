/*
 * Binds the notification status bar layout, whose root is a ConstraintLayout, to typed fields for
 * three image views and a title text view. inflate creates the tree from the layout resource and
 * passes its root to bind. bind looks up each view by id in field order and throws a
 * NullPointerException naming the first one absent. On success it returns one object holding the
 * root and all four views for the caller to wire up.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutStatusBarNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatTextView tvNotifyTitle;

  /**
   * Private, so instances exist only once bind has found all four views.
   */
  private LayoutStatusBarNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSetting, @NonNull AppCompatTextView tvNotifyTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind; callers put this view on screen, not one of the child fields.
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means a given parent only supplies layout params for the root;
    // attaching waits for the explicit check below.
    View root = inflater.inflate(R.layout.layout_status_bar_notification, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true fails here, so callers that pass
      // true must also supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id variable is reassigned before every lookup, so after a break it names the absent
    // view; for example, a layout without ivSetting reports R.id.ivSetting, even if tvNotifyTitle
    // is also missing.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      AppCompatTextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws a
      // ClassCastException at this point.
      return new LayoutStatusBarNotificationBinding((ConstraintLayout) rootView, btnBack, ivSearch,
          ivSetting, tvNotifyTitle);
    }
    // Reached only by a break; getResourceName gives the exception a readable id instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
