/*
 * Holds the three views of the fragment_following_and_follower layout (a back icon, a RecyclerView
 * and a title) under a ConstraintLayout root. Either inflate overload builds the layout and passes
 * its root to bind. bind finds each view by id and either returns a fully filled binding or throws
 * a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentFollowingAndFollowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvFollowingFollowerUsers;

  @NonNull
  public final TextView tvTitle;

  private FragmentFollowingAndFollowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvFollowingFollowerUsers,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvFollowingFollowerUsers = rvFollowingFollowerUsers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingAndFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is given false, so attaching happens only through parent.addView below;
   * passing true for attachToParent with a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static FragmentFollowingAndFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_following_and_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingAndFollowerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Example: if only tvTitle is absent, the first two lookups succeed, id ends as R.id.tvTitle,
    // and the message names that id.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvFollowingFollowerUsers;
      RecyclerView rvFollowingFollowerUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowingFollowerUsers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentFollowingAndFollowerBinding((ConstraintLayout) rootView, ivBack,
          rvFollowingFollowerUsers, tvTitle);
    }
    // getResourceName turns the int id into its full package, type and entry name, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
