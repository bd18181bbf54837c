/*
 * Gives typed, direct access to the views of the join-group list screen, whose root is a
 * SwipeRefreshLayout holding an icon, two labels, three divider views and a RecyclerView. inflate
 * expands the layout and hands the root to bind, which checks the children in order. Any missing
 * child throws a NullPointerException naming that id. The refresh field is not looked up: bind
 * takes it from the root itself, so pullToRefreshListGroup and getRoot return the same object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentJoinGroupBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackGroundIcon;

  /**
   * This is the same SwipeRefreshLayout instance as rootView, so setting up pull-to-refresh
   * through either reference has the same effect.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefreshListGroup;

  @NonNull
  public final RecyclerView rvListGroup;

  @NonNull
  public final TextView tvGroupMight;

  @NonNull
  public final TextView tvNoteName;

  /**
   * The three divider fields are plain View, so they offer only base View members.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineGroup;

  @NonNull
  public final View viewLineTop;

  private FragmentJoinGroupBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView imgBackGroundIcon,
      @NonNull SwipeRefreshLayout pullToRefreshListGroup, @NonNull RecyclerView rvListGroup,
      @NonNull TextView tvGroupMight, @NonNull TextView tvNoteName, @NonNull View vLine,
      @NonNull View vLineGroup, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.imgBackGroundIcon = imgBackGroundIcon;
    this.pullToRefreshListGroup = pullToRefreshListGroup;
    this.rvListGroup = rvListGroup;
    this.tvGroupMight = tvGroupMight;
    this.tvNoteName = tvNoteName;
    this.vLine = vLine;
    this.vLineGroup = vLineGroup;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgBackGroundIcon;
      AppCompatImageView imgBackGroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBackGroundIcon == null) {
        break missingId;
      }

      // No lookup is done for the root; if the root is not a SwipeRefreshLayout, this cast throws
      // ClassCastException before the remaining checks run.
      SwipeRefreshLayout pullToRefreshListGroup = (SwipeRefreshLayout) rootView;

      // The lookups resume from here. For example, if tvNoteName alone is missing, rvListGroup and
      // tvGroupMight pass first, and the break leaves id at R.id.tvNoteName.
      id = R.id.rvListGroup;
      RecyclerView rvListGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvListGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupMight;
      TextView tvGroupMight = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMight == null) {
        break missingId;
      }

      id = R.id.tvNoteName;
      TextView tvNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLineGroup;
      View vLineGroup = ViewBindings.findChildViewById(rootView, id);
      if (vLineGroup == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public refresh field.
      return new FragmentJoinGroupBinding((SwipeRefreshLayout) rootView, imgBackGroundIcon,
          pullToRefreshListGroup, rvListGroup, tvGroupMight, tvNoteName, vLine, vLineGroup,
          viewLineTop);
    }
    // Reached only after a break, with id still holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
