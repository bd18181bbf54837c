/*
 * Wraps the fragment_global_search_user layout in typed fields: a shimmer include with its own
 * nested binding, a RecyclerView and a TextView. inflate builds the tree and hands the root to
 * bind. bind performs ID lookups in a fixed order and returns a binding only when every one
 * succeeds. Otherwise it throws NullPointerException carrying the resource name of the first ID
 * that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentGlobalSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  /**
   * The list view found under R.id.rvFollowingFollowerUsers; its adapter is not set here.
   */
  @NonNull
  public final RecyclerView rvFollowingFollowerUsers;

  @NonNull
  public final TextView tvPageNotData;

  private FragmentGlobalSearchUserBinding(@NonNull LinearLayout rootView, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView rvFollowingFollowerUsers, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.rvFollowingFollowerUsers = rvFollowingFollowerUsers;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which yields a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.fragment_global_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every search, so the catch-all code after the block always knows
      // which lookup failed.
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Builds the nested binding from the found include root; an exception here means one of the
      // shimmer layout's own children is missing.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.rvFollowingFollowerUsers;
      RecyclerView rvFollowingFollowerUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowingFollowerUsers == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a different root class throws ClassCastException.
      return new FragmentGlobalSearchUserBinding((LinearLayout) rootView, binding_layoutShimmer, rvFollowingFollowerUsers, tvPageNotData);
    }
    // getResourceName maps the int back to a name such as com.fenlaza.pmobile3:id/layoutShimmer
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
