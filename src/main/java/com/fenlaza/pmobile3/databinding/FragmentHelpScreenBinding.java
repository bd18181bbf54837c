/*
 * Gives typed, direct access to the views of the help screen: a back image, a title row with its
 * text, and a tab strip above a ViewPager2. inflate expands the layout and bind checks the five
 * views in a fixed order, throwing a NullPointerException that names the first one missing. A
 * successful bind yields an object whose fields never change, rooted at a ConstraintLayout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentHelpScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final ViewPager2 pagerHelp;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayoutHelp;

  @NonNull
  public final TextView tvHelp;

  private FragmentHelpScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull ViewPager2 pagerHelp,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabLayoutHelp, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.pagerHelp = pagerHelp;
    this.rlTitle = rlTitle;
    this.tabLayoutHelp = tabLayoutHelp;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so that attaching is an explicit step here;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if tabLayoutHelp alone is missing, the first three lookups pass and the break
    // leaves id at R.id.tabLayoutHelp.
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.pagerHelp;
      ViewPager2 pagerHelp = ViewBindings.findChildViewById(rootView, id);
      if (pagerHelp == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tabLayoutHelp;
      TabLayout tabLayoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHelp == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHelpScreenBinding((ConstraintLayout) rootView, imageBack, pagerHelp,
          rlTitle, tabLayoutHelp, tvHelp);
    }
    // Reached only through a break, when id still holds the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
