/*
 * Binds the fragment_tab_follow_general layout, whose only required children are two included
 * layouts. They are exposed as IclLayoutNodataBinding and LayoutShimmerHeaderItemRightBinding
 * rather than as raw views. inflate builds the view tree, and bind resolves the two include roots
 * in order, wrapping each in its nested binding. If either id is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabFollowGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclLayoutNodataBinding iclLayoutDownCommunity;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  private FragmentTabFollowGeneralBinding(@NonNull LinearLayout rootView, @NonNull IclLayoutNodataBinding iclLayoutDownCommunity, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer) {
    this.rootView = rootView;
    this.iclLayoutDownCommunity = iclLayoutDownCommunity;
    this.layoutShimmer = layoutShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabFollowGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabFollowGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_tab_follow_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabFollowGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both includes are missing, the message names
    // iclLayoutDownCommunity because it is checked first.
    missingId: {
      id = R.id.iclLayoutDownCommunity;
      View iclLayoutDownCommunity = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutDownCommunity == null) {
        break missingId;
      }
      IclLayoutNodataBinding binding_iclLayoutDownCommunity = IclLayoutNodataBinding.bind(iclLayoutDownCommunity);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      // The root is cast to LinearLayout, so any other root class fails here with
      // ClassCastException.
      return new FragmentTabFollowGeneralBinding((LinearLayout) rootView, binding_iclLayoutDownCommunity, binding_layoutShimmer);
    }
    // Reached only through break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
