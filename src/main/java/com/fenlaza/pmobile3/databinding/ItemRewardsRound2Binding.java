/*
 * Wraps the item_rewards_round2 layout in typed view fields. Either inflate overload builds the
 * view tree and passes it to bind. bind finds six required child views by id and stores them next
 * to the root. If any child is missing, bind throws instead of returning, so a caller gets a fully
 * filled binding or none.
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

public final class ItemRewardsRound2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewards;

  @NonNull
  public final LinearLayout llShowAll;

  @NonNull
  public final TextView tvClaimRewards;

  @NonNull
  public final TextView tvNameRewards;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvStatusRewards;

  private ItemRewardsRound2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivRewards, @NonNull LinearLayout llShowAll, @NonNull TextView tvClaimRewards, @NonNull TextView tvNameRewards, @NonNull TextView tvShowAll, @NonNull TextView tvStatusRewards) {
    this.rootView = rootView;
    this.ivRewards = ivRewards;
    this.llShowAll = llShowAll;
    this.tvClaimRewards = tvClaimRewards;
    this.tvNameRewards = tvNameRewards;
    this.tvShowAll = tvShowAll;
    this.tvStatusRewards = tvStatusRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsRound2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsRound2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can build layout params from it.
    // Attaching happens only through the explicit addView call below.
    View root = inflater.inflate(R.layout.item_rewards_round2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound the same way whether or not it was attached, so both inflate paths and a
    // direct bind call give the same field lookups.
    return bind(root);
  }

  @NonNull
  public static ItemRewardsRound2Binding bind(@NonNull View rootView) {
    // id always holds the last id tried. If tvClaimRewards is absent, the block is left with id
    // equal to R.id.tvClaimRewards, and tvNameRewards, tvShowAll and tvStatusRewards are never
    // looked up.
    int id;
    missingId: {
      id = R.id.ivRewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.llShowAll;
      LinearLayout llShowAll = ViewBindings.findChildViewById(rootView, id);
      if (llShowAll == null) {
        break missingId;
      }

      id = R.id.tvClaimRewards;
      TextView tvClaimRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimRewards == null) {
        break missingId;
      }

      id = R.id.tvNameRewards;
      TextView tvNameRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRewards == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvStatusRewards;
      TextView tvStatusRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRewards == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemRewardsRound2Binding((LinearLayout) rootView, ivRewards, llShowAll, tvClaimRewards, tvNameRewards, tvShowAll, tvStatusRewards);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
