/*
 * Binds the views of the fragment_me_alerts_screen layout, with its ConstraintLayout root, into
 * typed fields. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * seven children in a fixed order and calls the private constructor only after all seven are
 * found. Otherwise it throws, naming the first id it could not resolve.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentMeAlertsScreenBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; it is not one of the seven views found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageSearch;

  @NonNull
  public final AppCompatImageView imageSetting;

  @NonNull
  public final ConstraintLayout layoutHeaderAlert;

  @NonNull
  public final TabLayout tabLayoutAlert;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final ViewPager2 viewPagerAlert;

  /**
   * Only bind calls this, and only with non-null lookups, so every public field is set.
   */
  private FragmentMeAlertsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageSearch,
      @NonNull AppCompatImageView imageSetting, @NonNull ConstraintLayout layoutHeaderAlert,
      @NonNull TabLayout tabLayoutAlert, @NonNull AppCompatTextView tvDisclaimer,
      @NonNull ViewPager2 viewPagerAlert) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.imageSetting = imageSetting;
    this.layoutHeaderAlert = layoutHeaderAlert;
    this.tabLayoutAlert = tabLayoutAlert;
    this.tvDisclaimer = tvDisclaimer;
    this.viewPagerAlert = viewPagerAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeAlertsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeAlertsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false defers attaching; when attachToParent is true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_me_alerts_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeAlertsScreenBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view whose lookup failed last.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first null stops the rest. For example, if imageBack
      // and imageSearch exist but imageSetting does not, id ends as R.id.imageSetting and the
      // exception names that entry.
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

      id = R.id.layoutHeaderAlert;
      // Unlike the root, this header layout is an inner ConstraintLayout found by id, so its
      // absence is reported like any other view's.
      ConstraintLayout layoutHeaderAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderAlert == null) {
        break missingId;
      }

      id = R.id.tabLayoutAlert;
      TabLayout tabLayoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutAlert == null) {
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

      // The root is cast without a check; a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new FragmentMeAlertsScreenBinding((ConstraintLayout) rootView, imageBack, imageSearch,
          imageSetting, layoutHeaderAlert, tabLayoutAlert, tvDisclaimer, viewPagerAlert);
    }
    // Reached only by a break; id still holds the failed lookup, and the message appends its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
