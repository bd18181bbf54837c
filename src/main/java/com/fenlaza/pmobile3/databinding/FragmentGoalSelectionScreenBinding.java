/*
 * Collects the fifteen views of fragment_goal_selection_screen into one object: a confirm
 * CheckBox, a ConstraintLayout, three option rows with their images and labels, a back image, a
 * ShimmerFrameLayout and further TextViews. inflate creates the tree and passes the root to bind.
 * bind looks up every ID in declaration order and constructs the binding only when all of them are
 * found. The first absent ID stops the search and is reported in a NullPointerException.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentGoalSelectionScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a CheckBox; bind does not read or change its checked state.
   */
  @NonNull
  public final CheckBox checkBoxConfirm;

  @NonNull
  public final ConstraintLayout ctGoalSelect;

  @NonNull
  public final ImageView imgChildEdu;

  @NonNull
  public final ImageView imgProperty;

  @NonNull
  public final ImageView imgRetirement;

  @NonNull
  public final ImageView imvBack;

  /**
   * layoutChildEdu, layoutProperty and layoutRetirement are plain LinearLayouts found by ID, not
   * includes, so no nested binding is built for them.
   */
  @NonNull
  public final LinearLayout layoutChildEdu;

  @NonNull
  public final LinearLayout layoutProperty;

  @NonNull
  public final LinearLayout layoutRetirement;

  /**
   * Held as the shimmer library's ShimmerFrameLayout type, so a view with this ID of another class
   * fails the assignment in bind.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutGoalSelection;

  @NonNull
  public final TextView tvChildEdu;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvReady;

  @NonNull
  public final TextView tvRetirement;

  @NonNull
  public final TextView tvTerm;

  /**
   * Private, so bind is the only way to build an instance, and every field comes from a lookup
   * that returned non-null.
   */
  private FragmentGoalSelectionScreenBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxConfirm, @NonNull ConstraintLayout ctGoalSelect, @NonNull ImageView imgChildEdu, @NonNull ImageView imgProperty, @NonNull ImageView imgRetirement, @NonNull ImageView imvBack, @NonNull LinearLayout layoutChildEdu, @NonNull LinearLayout layoutProperty, @NonNull LinearLayout layoutRetirement, @NonNull ShimmerFrameLayout shimmerLayoutGoalSelection, @NonNull TextView tvChildEdu, @NonNull TextView tvProperty, @NonNull TextView tvReady, @NonNull TextView tvRetirement, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.checkBoxConfirm = checkBoxConfirm;
    this.ctGoalSelect = ctGoalSelect;
    this.imgChildEdu = imgChildEdu;
    this.imgProperty = imgProperty;
    this.imgRetirement = imgRetirement;
    this.imvBack = imvBack;
    this.layoutChildEdu = layoutChildEdu;
    this.layoutProperty = layoutProperty;
    this.layoutRetirement = layoutRetirement;
    this.shimmerLayoutGoalSelection = shimmerLayoutGoalSelection;
    this.tvChildEdu = tvChildEdu;
    this.tvProperty = tvProperty;
    this.tvReady = tvReady;
    this.tvRetirement = tvRetirement;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalSelectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalSelectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and the manual addView below does so only on request. This
    // keeps the returned root the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_goal_selection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalSelectionScreenBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in the order of the fields. For example, if imvBack and tvTerm are both
    // missing, the break happens at imvBack, so the message names imvBack and the eight lookups
    // after it never run.
    missingId: {
      id = R.id.checkBoxConfirm;
      // findChildViewById is generic, so the cast to CheckBox happens at this assignment and a
      // mismatched view class throws ClassCastException instead of breaking.
      CheckBox checkBoxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConfirm == null) {
        break missingId;
      }

      id = R.id.ctGoalSelect;
      ConstraintLayout ctGoalSelect = ViewBindings.findChildViewById(rootView, id);
      if (ctGoalSelect == null) {
        break missingId;
      }

      id = R.id.imgChildEdu;
      ImageView imgChildEdu = ViewBindings.findChildViewById(rootView, id);
      if (imgChildEdu == null) {
        break missingId;
      }

      id = R.id.imgProperty;
      ImageView imgProperty = ViewBindings.findChildViewById(rootView, id);
      if (imgProperty == null) {
        break missingId;
      }

      id = R.id.imgRetirement;
      ImageView imgRetirement = ViewBindings.findChildViewById(rootView, id);
      if (imgRetirement == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.layoutChildEdu;
      LinearLayout layoutChildEdu = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildEdu == null) {
        break missingId;
      }

      id = R.id.layoutProperty;
      LinearLayout layoutProperty = ViewBindings.findChildViewById(rootView, id);
      if (layoutProperty == null) {
        break missingId;
      }

      id = R.id.layoutRetirement;
      LinearLayout layoutRetirement = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetirement == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutGoalSelection;
      ShimmerFrameLayout shimmerLayoutGoalSelection = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutGoalSelection == null) {
        break missingId;
      }

      id = R.id.tvChildEdu;
      TextView tvChildEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvChildEdu == null) {
        break missingId;
      }

      id = R.id.tvProperty;
      TextView tvProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty == null) {
        break missingId;
      }

      id = R.id.tvReady;
      TextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      id = R.id.tvRetirement;
      TextView tvRetirement = ViewBindings.findChildViewById(rootView, id);
      if (tvRetirement == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The arguments must stay in the same order as the constructor's parameters, several of
      // which share a type, so a swap would compile but bind the wrong views.
      return new FragmentGoalSelectionScreenBinding((LinearLayout) rootView, checkBoxConfirm, ctGoalSelect, imgChildEdu, imgProperty, imgRetirement, imvBack, layoutChildEdu, layoutProperty, layoutRetirement, shimmerLayoutGoalSelection, tvChildEdu, tvProperty, tvReady, tvRetirement, tvTerm);
    }
    // id holds the last ID searched, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
