/*
 * Holds typed references to the views of R.layout.fragment_profile_screen, including two included
 * sub-layouts exposed as their own binding objects rather than raw views. inflate builds the tree
 * and passes its root to bind. bind resolves each id in order and hands the two sub-layouts to
 * LayoutProfileScreenRound1Binding.bind and LayoutProfileScreenRound2Binding.bind. Any missing id
 * stops bind with a NullPointerException that names it, so an instance is created only once every
 * field can be filled.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentProfileScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final TextView layoutProfileHeader;

  /**
   * Binding for the view found under R.id.layoutProfileR1; the included layout's own views are
   * reached through this object rather than through this class.
   */
  @NonNull
  public final LayoutProfileScreenRound1Binding layoutProfileR1;

  @NonNull
  public final LayoutProfileScreenRound2Binding layoutProfileR2;

  @NonNull
  public final ConstraintLayout layoutTopProfile;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentProfileScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSetting, @NonNull TextView layoutProfileHeader,
      @NonNull LayoutProfileScreenRound1Binding layoutProfileR1,
      @NonNull LayoutProfileScreenRound2Binding layoutProfileR2,
      @NonNull ConstraintLayout layoutTopProfile, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.layoutProfileHeader = layoutProfileHeader;
    this.layoutProfileR1 = layoutProfileR1;
    this.layoutProfileR2 = layoutProfileR2;
    this.layoutTopProfile = layoutTopProfile;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so bind always receives the layout's own root.
   * Adding to parent happens afterwards and needs a non-null parent.
   */
  @NonNull
  public static FragmentProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnSetting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.layoutProfileHeader;
      TextView layoutProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileHeader == null) {
        break missingId;
      }

      // The included layout's root is fetched as a plain View, since only the nested bind needs
      // its type. A null here is reported under R.id.layoutProfileR1 like any other missing view.
      id = R.id.layoutProfileR1;
      View layoutProfileR1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileR1 == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it completes before layoutTopProfile
      // and scrollView are checked.
      LayoutProfileScreenRound1Binding binding_layoutProfileR1 = LayoutProfileScreenRound1Binding.bind(layoutProfileR1);

      id = R.id.layoutProfileR2;
      View layoutProfileR2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileR2 == null) {
        break missingId;
      }
      LayoutProfileScreenRound2Binding binding_layoutProfileR2 = LayoutProfileScreenRound2Binding.bind(layoutProfileR2);

      id = R.id.layoutTopProfile;
      ConstraintLayout layoutTopProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopProfile == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only the nested binding objects are kept, not the raw views found for the two included
      // layouts.
      return new FragmentProfileScreenBinding((ConstraintLayout) rootView, btnSetting,
          layoutProfileHeader, binding_layoutProfileR1, binding_layoutProfileR2, layoutTopProfile,
          scrollView);
    }
    // getResourceName yields package:type/entry, for example com.fenlaza.pmobile3:id/scrollView if
    // the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
