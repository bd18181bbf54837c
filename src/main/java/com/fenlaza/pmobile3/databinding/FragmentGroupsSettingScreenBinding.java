/*
 * Gives typed access to fragment_groups_setting_screen: a small outline button include bound
 * through LayoutButtonSmallOutlineBinding, a RecyclerView and a ShimmerFrameLayout. inflate builds
 * the layout and defers to bind. bind resolves the three IDs in order and returns the binding only
 * if all are found. Otherwise it throws NullPointerException with the first missing ID's name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentGroupsSettingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included button layout, exposing that layout's own views.
   */
  @NonNull
  public final LayoutButtonSmallOutlineBinding layoutGroupButton;

  @NonNull
  public final RecyclerView rvContainerGroupsSetting;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentGroupsSettingScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutButtonSmallOutlineBinding layoutGroupButton, @NonNull RecyclerView rvContainerGroupsSetting, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.layoutGroupButton = layoutGroupButton;
    this.rvContainerGroupsSetting = rvContainerGroupsSetting;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView below dereferences it.
    View root = inflater.inflate(R.layout.fragment_groups_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsSettingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is searched first, so a missing include is reported even if the other two
      // views are also absent.
      id = R.id.layoutGroupButton;
      View layoutGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupButton == null) {
        break missingId;
      }
      // The nested bind validates the include's own children and can throw before the RecyclerView
      // lookup runs.
      LayoutButtonSmallOutlineBinding binding_layoutGroupButton = LayoutButtonSmallOutlineBinding.bind(layoutGroupButton);

      id = R.id.rvContainerGroupsSetting;
      RecyclerView rvContainerGroupsSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerGroupsSetting == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Typed as the shimmer library's frame layout, so a view of another class with this ID
      // throws ClassCastException here.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentGroupsSettingScreenBinding((LinearLayout) rootView, binding_layoutGroupButton, rvContainerGroupsSetting, shimmerLayout);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
