/*
 * Gives typed access to the item_rewards_round1 layout: an image and four text views under a
 * LinearLayout root. inflate creates the tree, attaches it to the parent only when asked and
 * passes it to bind, which also works on an existing tree. bind looks up the five children in
 * declaration order and throws NullPointerException naming the first one missing. Otherwise it
 * returns a binding whose fields are all non-null and fixed for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemRewardsRound1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewards;

  @NonNull
  public final TextView tvClaimRewards;

  @NonNull
  public final TextView tvDateRewards;

  @NonNull
  public final TextView tvNameRewards;

  @NonNull
  public final TextView tvStatusRewards;

  private ItemRewardsRound1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivRewards, @NonNull TextView tvClaimRewards, @NonNull TextView tvDateRewards, @NonNull TextView tvNameRewards, @NonNull TextView tvStatusRewards) {
    this.rootView = rootView;
    this.ivRewards = ivRewards;
    this.tvClaimRewards = tvClaimRewards;
    this.tvDateRewards = tvDateRewards;
    this.tvNameRewards = tvNameRewards;
    this.tvStatusRewards = tvStatusRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsRound1Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsRound1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rewards_round1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsRound1Binding bind(@NonNull View rootView) {
    int id;
    // The search starts below the root, so a root view that itself carries one of these ids does
    // not count. Only descendants match.
    missingId: {
      id = R.id.ivRewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.tvClaimRewards;
      TextView tvClaimRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimRewards == null) {
        break missingId;
      }

      id = R.id.tvDateRewards;
      TextView tvDateRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRewards == null) {
        break missingId;
      }

      id = R.id.tvNameRewards;
      TextView tvNameRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRewards == null) {
        break missingId;
      }

      id = R.id.tvStatusRewards;
      TextView tvStatusRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRewards == null) {
        break missingId;
      }

      return new ItemRewardsRound1Binding((LinearLayout) rootView, ivRewards, tvClaimRewards, tvDateRewards, tvNameRewards, tvStatusRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
