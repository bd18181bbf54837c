/*
 * Gives typed access to the eleven required views of fragment_rewards_screen. Among them are a
 * SwipeRefreshLayout, a RecyclerView and two CustomRewardList views. Either inflate overload
 * creates the root view and passes it to bind, which checks the ids one at a time in declaration
 * order and stops at the first one that is absent. Only when all eleven resolve is the private
 * constructor called, with the root cast to LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.screens.profiles.rewards.CustomRewardList;

public final class FragmentRewardsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHistoryRewards;

  /**
   * layoutRewards, llMyReward, llNoDataMyReward and llNoDataShop are all plain LinearLayouts, told
   * apart only by their ids.
   */
  @NonNull
  public final LinearLayout layoutRewards;

  @NonNull
  public final LinearLayout llMyReward;

  @NonNull
  public final LinearLayout llNoDataMyReward;

  @NonNull
  public final LinearLayout llNoDataShop;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyRewards;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvTotalCoins;

  /**
   * viewFirstColumn and viewSecondColumn share the app's CustomRewardList type, and each is
   * resolved separately by its own id.
   */
  @NonNull
  public final CustomRewardList viewFirstColumn;

  @NonNull
  public final CustomRewardList viewSecondColumn;

  private FragmentRewardsScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHistoryRewards, @NonNull LinearLayout layoutRewards, @NonNull LinearLayout llMyReward, @NonNull LinearLayout llNoDataMyReward, @NonNull LinearLayout llNoDataShop, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMyRewards, @NonNull TextView tvRewards, @NonNull TextView tvTotalCoins, @NonNull CustomRewardList viewFirstColumn, @NonNull CustomRewardList viewSecondColumn) {
    this.rootView = rootView;
    this.ivHistoryRewards = ivHistoryRewards;
    this.layoutRewards = layoutRewards;
    this.llMyReward = llMyReward;
    this.llNoDataMyReward = llNoDataMyReward;
    this.llNoDataShop = llNoDataShop;
    this.refreshLayout = refreshLayout;
    this.rvMyRewards = rvMyRewards;
    this.tvRewards = tvRewards;
    this.tvTotalCoins = tvTotalCoins;
    this.viewFirstColumn = viewFirstColumn;
    this.viewSecondColumn = viewSecondColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is detached, and with no parent the inflater gives it no layout params from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rewards_screen, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHistoryRewards;
      // findChildViewById searches the children of rootView, so the root view itself never matches
      // any of these ids.
      ImageView ivHistoryRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryRewards == null) {
        break missingId;
      }

      id = R.id.layoutRewards;
      LinearLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.llMyReward;
      LinearLayout llMyReward = ViewBindings.findChildViewById(rootView, id);
      if (llMyReward == null) {
        break missingId;
      }

      id = R.id.llNoDataMyReward;
      LinearLayout llNoDataMyReward = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataMyReward == null) {
        break missingId;
      }

      id = R.id.llNoDataShop;
      LinearLayout llNoDataShop = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataShop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMyRewards;
      RecyclerView rvMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvMyRewards == null) {
        break missingId;
      }

      id = R.id.tvRewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tvTotalCoins;
      TextView tvTotalCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoins == null) {
        break missingId;
      }

      id = R.id.viewFirstColumn;
      // The assignment casts the found view to CustomRewardList, so a view of another type in the
      // XML fails with ClassCastException.
      CustomRewardList viewFirstColumn = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstColumn == null) {
        break missingId;
      }

      id = R.id.viewSecondColumn;
      CustomRewardList viewSecondColumn = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondColumn == null) {
        break missingId;
      }

      // Arguments are positional and follow the private constructor's parameter order; all eleven
      // are non-null by this point.
      return new FragmentRewardsScreenBinding((LinearLayout) rootView, ivHistoryRewards, layoutRewards, llMyReward, llNoDataMyReward, llNoDataShop, refreshLayout, rvMyRewards, tvRewards, tvTotalCoins, viewFirstColumn, viewSecondColumn);
    }
    // For example, if every view up to refreshLayout is found but rvMyRewards is not, id holds
    // R.id.rvMyRewards and the message ends with id/rvMyRewards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
