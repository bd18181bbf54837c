/*
 * Binds the item_milestone_profile_screen layout to public final fields: a CardView root with two
 * images, a progress bar and five text views. inflate creates the tree and passes its root to
 * bind. bind checks the eight ids one after another in field order and stops at the first missing
 * one. Only a full set of successful lookups reaches the private constructor, so every field of a
 * returned instance refers to a view inside that card.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemMilestoneProfileScreenBinding implements ViewBinding {
  /**
   * Typed as CardView rather than LinearLayout because this layout's root is a card, and getRoot
   * exposes that same type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCompletedImage;

  @NonNull
  public final ImageView ivItemMilestone;

  @NonNull
  public final ProgressBar pbCompletedMission;

  @NonNull
  public final TextView tvButtonGo;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMilestoneProgress;

  @NonNull
  public final TextView tvNameMilestone;

  private ItemMilestoneProfileScreenBinding(@NonNull CardView rootView, @NonNull ImageView ivCompletedImage, @NonNull ImageView ivItemMilestone, @NonNull ProgressBar pbCompletedMission, @NonNull TextView tvButtonGo, @NonNull TextView tvCompleted, @NonNull TextView tvDescription, @NonNull TextView tvMilestoneProgress, @NonNull TextView tvNameMilestone) {
    this.rootView = rootView;
    this.ivCompletedImage = ivCompletedImage;
    this.ivItemMilestone = ivItemMilestone;
    this.pbCompletedMission = pbCompletedMission;
    this.tvButtonGo = tvButtonGo;
    this.tvCompleted = tvCompleted;
    this.tvDescription = tvDescription;
    this.tvMilestoneProgress = tvMilestoneProgress;
    this.tvNameMilestone = tvNameMilestone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMilestoneProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMilestoneProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, parent, false) gives the card layout params built for parent
    // while leaving it unattached. That suits callers that add the view themselves later.
    View root = inflater.inflate(R.layout.item_milestone_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMilestoneProfileScreenBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, a layout lacking both tvButtonGo and tvDescription reports only
    // tvButtonGo. The block is left at the first null, and the later ids are never tried.
    missingId: {
      id = R.id.ivCompletedImage;
      ImageView ivCompletedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedImage == null) {
        break missingId;
      }

      id = R.id.ivItemMilestone;
      ImageView ivItemMilestone = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMilestone == null) {
        break missingId;
      }

      id = R.id.pbCompletedMission;
      // Assigned as ProgressBar. A view of another class under this id raises a ClassCastException
      // here rather than failing the null check.
      ProgressBar pbCompletedMission = ViewBindings.findChildViewById(rootView, id);
      if (pbCompletedMission == null) {
        break missingId;
      }

      id = R.id.tvButtonGo;
      TextView tvButtonGo = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonGo == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMilestoneProgress;
      TextView tvMilestoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneProgress == null) {
        break missingId;
      }

      id = R.id.tvNameMilestone;
      TextView tvNameMilestone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMilestone == null) {
        break missingId;
      }

      // The cast to CardView matches the type stored in rootView. A view from another layout with
      // the same child ids but a different root type fails at this cast.
      return new ItemMilestoneProfileScreenBinding((CardView) rootView, ivCompletedImage, ivItemMilestone, pbCompletedMission, tvButtonGo, tvCompleted, tvDescription, tvMilestoneProgress, tvNameMilestone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
