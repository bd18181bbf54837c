/*
 * Wraps the browse-groups tab, combining a swipe-refresh container, a group list, two labels, a
 * spacer view and two included layouts held as their own bindings. The two inflate overloads
 * funnel into bind, which resolves seven ids in a fixed order. Success yields an object with every
 * field set. The first missing id stops the walk and raises a NullPointerException naming it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabBrowseGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding built in bind from the include found at R.id.itemGroup.
   */
  @NonNull
  public final ItemGroupBinding itemGroup;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutBrowse;

  @NonNull
  public final RecyclerView rvYourGroup;

  @NonNull
  public final TextView tvBrowseGroup;

  @NonNull
  public final TextView tvTittleBrowseGroups;

  /**
   * Typed as plain View, so callers get only the generic View API for it.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Two TextView parameters sit side by side, so swapping tvBrowseGroup and tvTittleBrowseGroups
   * in the call from bind would compile yet mislabel both fields.
   */
  private FragmentTabBrowseGroupsBinding(@NonNull LinearLayout rootView, @NonNull ItemGroupBinding itemGroup, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull SwipeRefreshLayout refreshLayoutBrowse, @NonNull RecyclerView rvYourGroup, @NonNull TextView tvBrowseGroup, @NonNull TextView tvTittleBrowseGroups, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.itemGroup = itemGroup;
    this.layoutShimmer = layoutShimmer;
    this.refreshLayoutBrowse = refreshLayoutBrowse;
    this.rvYourGroup = rvYourGroup;
    this.tvBrowseGroup = tvBrowseGroup;
    this.tvTittleBrowseGroups = tvTittleBrowseGroups;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBrowseGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBrowseGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case; the flag only decides the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_browse_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBrowseGroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemGroup;
      View itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }
      // Bound right after its null check, so a failure inside this include shows up before
      // layoutShimmer is even searched.
      ItemGroupBinding binding_itemGroup = ItemGroupBinding.bind(itemGroup);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.refreshLayoutBrowse;
      SwipeRefreshLayout refreshLayoutBrowse = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutBrowse == null) {
        break missingId;
      }

      id = R.id.rvYourGroup;
      RecyclerView rvYourGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvYourGroup == null) {
        break missingId;
      }

      id = R.id.tvBrowseGroup;
      TextView tvBrowseGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseGroup == null) {
        break missingId;
      }

      id = R.id.tvTittleBrowseGroups;
      TextView tvTittleBrowseGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleBrowseGroups == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      // A plain View lookup still needs a non-null result; an absent spacer fails bind like any
      // other view.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast needs the root passed in to be a LinearLayout.
      return new FragmentTabBrowseGroupsBinding((LinearLayout) rootView, binding_itemGroup, binding_layoutShimmer, refreshLayoutBrowse, rvYourGroup, tvBrowseGroup, tvTittleBrowseGroups, viewSpace);
    }
    // Example: with the first five views present and tvTittleBrowseGroups absent, id is
    // R.id.tvTittleBrowseGroups and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
