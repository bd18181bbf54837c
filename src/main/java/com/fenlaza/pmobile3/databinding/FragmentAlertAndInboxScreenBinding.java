/*
 * Binds the seven child views of fragment_alert_and_inbox_screen, whose root is a
 * ConstraintLayout, to typed fields, including a TabLayout and a ViewPager2. inflate inflates the
 * layout and hands its root to bind, which looks up each id in a fixed order. bind calls the
 * private constructor only after all lookups succeed, so no field of a built instance is null. The
 * first failed lookup throws a NullPointerException whose message names that id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentAlertAndInboxScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageSearch;

  @NonNull
  public final AppCompatImageView imageSetting;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TabLayout tlAlert;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final ViewPager2 viewPagerAlert;

  /**
   * Private so bind is the only caller, and bind passes views it has already checked for null.
   */
  private FragmentAlertAndInboxScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageSearch,
      @NonNull AppCompatImageView imageSetting, @NonNull RelativeLayout layoutTop,
      @NonNull TabLayout tlAlert, @NonNull AppCompatTextView tvDisclaimer,
      @NonNull ViewPager2 viewPagerAlert) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.imageSetting = imageSetting;
    this.layoutTop = layoutTop;
    this.tlAlert = tlAlert;
    this.tvDisclaimer = tvDisclaimer;
    this.viewPagerAlert = viewPagerAlert;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching; the caller must place getRoot() in a view tree.
   */
  @NonNull
  public static FragmentAlertAndInboxScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Attach is
   * always false in the inflater call, so the inflater returns the layout's root rather than
   * parent.
   */
  @NonNull
  public static FragmentAlertAndInboxScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert_and_inbox_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first null. Example: with layoutTop and tlAlert both
   * absent, layoutTop is the id reported.
   */
  @NonNull
  public static FragmentAlertAndInboxScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      AppCompatImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tlAlert;
      TabLayout tlAlert = ViewBindings.findChildViewById(rootView, id);
      if (tlAlert == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.viewPagerAlert;
      ViewPager2 viewPagerAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAlert == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentAlertAndInboxScreenBinding((ConstraintLayout) rootView, imageBack,
          imageSearch, imageSetting, layoutTop, tlAlert, tvDisclaimer, viewPagerAlert);
    }
    // id still holds the lookup that broke out of the block, and is resolved to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
