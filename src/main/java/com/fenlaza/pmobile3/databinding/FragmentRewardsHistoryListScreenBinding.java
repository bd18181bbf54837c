/*
 * Gives typed access to the three required views of fragment_rewards_history_list_screen: a
 * TabLayout, a TextView and a ViewPager2. inflate creates the root, and bind resolves
 * tabLayoutWatchList, tvMyRewards and vpListRewards in that order. The binding is built only if
 * all three exist. The tab layout and pager are exposed as separate fields, and nothing here links
 * them.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRewardsHistoryListScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutWatchList;

  @NonNull
  public final TextView tvMyRewards;

  @NonNull
  public final ViewPager2 vpListRewards;

  private FragmentRewardsHistoryListScreenBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayoutWatchList, @NonNull TextView tvMyRewards, @NonNull ViewPager2 vpListRewards) {
    this.rootView = rootView;
    this.tabLayoutWatchList = tabLayoutWatchList;
    this.tvMyRewards = tvMyRewards;
    this.vpListRewards = vpListRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsHistoryListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsHistoryListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rewards_history_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsHistoryListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayoutWatchList;
      // The generic result of findChildViewById is cast to TabLayout on assignment, so a view of a
      // different type with this id fails with ClassCastException.
      TabLayout tabLayoutWatchList = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWatchList == null) {
        break missingId;
      }

      id = R.id.tvMyRewards;
      TextView tvMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRewards == null) {
        break missingId;
      }

      id = R.id.vpListRewards;
      ViewPager2 vpListRewards = ViewBindings.findChildViewById(rootView, id);
      if (vpListRewards == null) {
        break missingId;
      }

      return new FragmentRewardsHistoryListScreenBinding((LinearLayout) rootView, tabLayoutWatchList, tvMyRewards, vpListRewards);
    }
    // Reached only through a break, with id set to the first of the three ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
