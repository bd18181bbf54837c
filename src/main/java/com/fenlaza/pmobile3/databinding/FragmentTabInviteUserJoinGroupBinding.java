/*
 * Collects typed references to the views of the fragment_tab_invite_user_join_group layout, whose
 * root is a LinearLayout. A caller either calls inflate, which creates the view tree and passes
 * its root to bind, or calls bind directly on a tree it already has. bind finds the four required
 * children by id and wraps the included search layout in its own IclSearchGlobalBinding. It builds
 * the object only if every child is found, so each public field is non-null and fixed for the life
 * of the instance.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabInviteUserJoinGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclSearchGlobalBinding iclSearchUser;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshUser;

  @NonNull
  public final RecyclerView rvListUser;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private FragmentTabInviteUserJoinGroupBinding(@NonNull LinearLayout rootView, @NonNull IclSearchGlobalBinding iclSearchUser, @NonNull ImageView ivBack, @NonNull SwipeRefreshLayout pullToRefreshUser, @NonNull RecyclerView rvListUser) {
    this.rootView = rootView;
    this.iclSearchUser = iclSearchUser;
    this.ivBack = ivBack;
    this.pullToRefreshUser = pullToRefreshUser;
    this.rvListUser = rvListUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a parent; the
   * caller must add it to a container itself.
   */
  @NonNull
  public static FragmentTabInviteUserJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabInviteUserJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and inflate returns the layout's own root, which bind requires. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tab_invite_user_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabInviteUserJoinGroupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found. If ivBack and rvListUser were both absent, only ivBack would be reported.
    int id;
    missingId: {
      id = R.id.iclSearchUser;
      View iclSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (iclSearchUser == null) {
        break missingId;
      }
      // The include is found as a plain View and then given to its own binding class, which maps
      // that subtree's children.
      IclSearchGlobalBinding binding_iclSearchUser = IclSearchGlobalBinding.bind(iclSearchUser);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pullToRefreshUser;
      SwipeRefreshLayout pullToRefreshUser = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshUser == null) {
        break missingId;
      }

      id = R.id.rvListUser;
      RecyclerView rvListUser = ViewBindings.findChildViewById(rootView, id);
      if (rvListUser == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTabInviteUserJoinGroupBinding((LinearLayout) rootView, binding_iclSearchUser, ivBack, pullToRefreshUser, rvListUser);
    }
    // Runs only after a break. getResourceName turns the numeric id into its "package:type/entry"
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
