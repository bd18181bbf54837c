/*
 * Gives typed, direct access to the views of the group member list screen, rooted at a
 * LinearLayout. inflate expands the layout, and bind looks up each required child in turn. Two
 * included layouts, the search bar and the loading shimmer, are found by their include ids and
 * wrapped in their own bindings. The object is built only after every lookup succeeds; otherwise
 * bind throws a NullPointerException naming the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentListMembersInGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same nested search binding type that the global search screen uses, so the search
   * bar's views are reached through its fields.
   */
  @NonNull
  public final LayoutSearchBinding iclSearchGlobal;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutBackPress;

  /**
   * Holds a nested binding for the shimmer include, whose own fields expose its views.
   */
  @NonNull
  public final LayoutShimmerCommunityGroupListMemberBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvListMember;

  @NonNull
  public final TextView tvTitleMember;

  /**
   * Only bind calls this constructor, after both nested bindings and all four views have been
   * found.
   */
  private FragmentListMembersInGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchBinding iclSearchGlobal, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout layoutBackPress,
      @NonNull LayoutShimmerCommunityGroupListMemberBinding layoutShimmer,
      @NonNull RecyclerView rvListMember, @NonNull TextView tvTitleMember) {
    this.rootView = rootView;
    this.iclSearchGlobal = iclSearchGlobal;
    this.ivBack = ivBack;
    this.layoutBackPress = layoutBackPress;
    this.layoutShimmer = layoutShimmer;
    this.rvListMember = rvListMember;
    this.tvTitleMember = tvTitleMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMembersInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMembersInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent by hand below; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_list_members_in_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMembersInGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order. For example, if both ivBack and rvListMember are missing, the
    // break happens at ivBack, and only that id is reported.
    missingId: {
      id = R.id.iclSearchGlobal;
      View iclSearchGlobal = ViewBindings.findChildViewById(rootView, id);
      if (iclSearchGlobal == null) {
        break missingId;
      }
      // The included search layout is wrapped at once, right after the null check, before the next
      // lookup runs.
      LayoutSearchBinding binditclSearchGlobal = LayoutSearchBinding.bind(iclSearchGlobal);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBackPress;
      LinearLayout layoutBackPress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackPress == null) {
        break missingId;
      }

      // The resource id is layout_shimmer, while the field is layoutShimmer; the lookup and any
      // error message use the resource name.
      id = R.id.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerCommunityGroupListMemberBinding bindlayoutShimmer = LayoutShimmerCommunityGroupListMemberBinding.bind(layoutShimmer);

      id = R.id.rvListMember;
      RecyclerView rvListMember = ViewBindings.findChildViewById(rootView, id);
      if (rvListMember == null) {
        break missingId;
      }

      id = R.id.tvTitleMember;
      TextView tvTitleMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMember == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentListMembersInGroupBinding((LinearLayout) rootView, binditclSearchGlobal,
          ivBack, layoutBackPress, bindlayoutShimmer, rvListMember, tvTitleMember);
    }
    // getResourceName gives the readable package:type/name form of the id that failed, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
