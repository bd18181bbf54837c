/*
 * Gives typed access to the views of the fragment_my_rewards_screen layout: a title
 * ConstraintLayout, a NestedScrollView, a SwipeRefreshLayout, an empty-state LinearLayout with its
 * TextView, an ImageView, a title TextView and two CustomRewardList views. Both inflate overloads
 * end in bind. bind resolves all nine views by id under a LinearLayout root and returns an
 * instance only when every one is present. No listener or data is set here. Callers receive the
 * views and configure them.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.screens.profiles.rewards.CustomRewardList;

/**
 * Instances are immutable holders. All view fields are final and set once in the constructor.
 */
public final class FragmentMyRewardsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTittleMyRewards;

  @NonNull
  public final NestedScrollView hsvReward;

  @NonNull
  public final ImageView ivHistoryRewards;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMyRewards;

  @NonNull
  public final TextView tvNoDataRewards;

  /**
   * viewFirstColumn and viewSecondColumn share the type CustomRewardList but are looked up by
   * separate ids, so each field refers to a different view.
   */
  @NonNull
  public final CustomRewardList viewFirstColumn;

  @NonNull
  public final CustomRewardList viewSecondColumn;

  /**
   * Private, so a holder with any of these nine references missing cannot be built outside bind.
   */
  private FragmentMyRewardsScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTittleMyRewards, @NonNull NestedScrollView hsvReward, @NonNull ImageView ivHistoryRewards, @NonNull LinearLayout llNoData, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvMyRewards, @NonNull TextView tvNoDataRewards, @NonNull CustomRewardList viewFirstColumn, @NonNull CustomRewardList viewSecondColumn) {
    this.rootView = rootView;
    this.clTittleMyRewards = clTittleMyRewards;
    this.hsvReward = hsvReward;
    this.ivHistoryRewards = ivHistoryRewards;
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.tvMyRewards = tvMyRewards;
    this.tvNoDataRewards = tvNoDataRewards;
    this.viewFirstColumn = viewFirstColumn;
    this.viewSecondColumn = viewSecondColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRewardsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRewardsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With a non-null parent the inflater still applies that
    // parent's layout parameters to the root.
    View root = inflater.inflate(R.layout.fragment_my_rewards_screen, parent, false);
    // parent.addView runs only when asked, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRewardsScreenBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order the fields are declared, and the first null ends the
    // search.
    missingId: {
      id = R.id.clTittleMyRewards;
      ConstraintLayout clTittleMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (clTittleMyRewards == null) {
        break missingId;
      }

      id = R.id.hsvReward;
      NestedScrollView hsvReward = ViewBindings.findChildViewById(rootView, id);
      if (hsvReward == null) {
        break missingId;
      }

      id = R.id.ivHistoryRewards;
      ImageView ivHistoryRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryRewards == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMyRewards;
      TextView tvMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRewards == null) {
        break missingId;
      }

      id = R.id.tvNoDataRewards;
      TextView tvNoDataRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataRewards == null) {
        break missingId;
      }

      id = R.id.viewFirstColumn;
      // findChildViewById returns the type the variable expects, so a view with this id that is
      // not a CustomRewardList fails here with a ClassCastException rather than returning null.
      CustomRewardList viewFirstColumn = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstColumn == null) {
        break missingId;
      }

      id = R.id.viewSecondColumn;
      CustomRewardList viewSecondColumn = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondColumn == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. llNoData is a separate LinearLayout found below
      // it.
      return new FragmentMyRewardsScreenBinding((LinearLayout) rootView, clTittleMyRewards, hsvReward, ivHistoryRewards, llNoData, refreshLayout, tvMyRewards, tvNoDataRewards, viewFirstColumn, viewSecondColumn);
    }
    // For example, if all views but viewFirstColumn are present, the search stops at that id, and
    // the message names R.id.viewFirstColumn even though viewSecondColumn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
