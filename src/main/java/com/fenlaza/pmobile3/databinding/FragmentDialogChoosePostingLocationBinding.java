/*
 * Binds the views of the choose-posting-location dialog layout to typed fields under a
 * ConstraintLayout root. Those views are two FloatingActionButtons, their two labels, a Guideline
 * and an AppCompatImageView named viewLine. Both inflate overloads inflate the layout and pass the
 * root to bind. bind requires all six views and throws a NullPointerException naming the first one
 * absent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlaza.pmobile3.R;

public final class FragmentDialogChoosePostingLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fbPostGroupWall;

  @NonNull
  public final FloatingActionButton fbPostYourWall;

  /**
   * A Guideline is a view too, so bind also requires it: removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline glPostLocation;

  @NonNull
  public final TextView tvPostOnYourGroup;

  @NonNull
  public final TextView tvPostOnYourWall;

  /**
   * Typed as AppCompatImageView; if the view under this ID has another type, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView viewLine;

  private FragmentDialogChoosePostingLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbPostGroupWall,
      @NonNull FloatingActionButton fbPostYourWall, @NonNull Guideline glPostLocation,
      @NonNull TextView tvPostOnYourGroup, @NonNull TextView tvPostOnYourWall,
      @NonNull AppCompatImageView viewLine) {
    // Set only through this private constructor from bind, after every argument has passed its
    // null check.
    this.rootView = rootView;
    this.fbPostGroupWall = fbPostGroupWall;
    this.fbPostYourWall = fbPostYourWall;
    this.glPostLocation = glPostLocation;
    this.tvPostOnYourGroup = tvPostOnYourGroup;
    this.tvPostOnYourWall = tvPostOnYourWall;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChoosePostingLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChoosePostingLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below does so only when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_choose_posting_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChoosePostingLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run in declaration order; the first null breaks to the throw with id holding that
    // view's ID.
    missingId: {
      id = R.id.fbPostGroupWall;
      FloatingActionButton fbPostGroupWall = ViewBindings.findChildViewById(rootView, id);
      if (fbPostGroupWall == null) {
        break missingId;
      }

      id = R.id.fbPostYourWall;
      FloatingActionButton fbPostYourWall = ViewBindings.findChildViewById(rootView, id);
      if (fbPostYourWall == null) {
        break missingId;
      }

      id = R.id.glPostLocation;
      Guideline glPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (glPostLocation == null) {
        break missingId;
      }

      id = R.id.tvPostOnYourGroup;
      TextView tvPostOnYourGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOnYourGroup == null) {
        break missingId;
      }

      id = R.id.tvPostOnYourWall;
      TextView tvPostOnYourWall = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOnYourWall == null) {
        break missingId;
      }

      id = R.id.viewLine;
      AppCompatImageView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws ClassCastException.
      return new FragmentDialogChoosePostingLocationBinding((ConstraintLayout) rootView,
          fbPostGroupWall, fbPostYourWall, glPostLocation, tvPostOnYourGroup, tvPostOnYourWall,
          viewLine);
    }
    // Example: if tvPostOnYourWall is absent, id stays at R.id.tvPostOnYourWall, and its full
    // resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
