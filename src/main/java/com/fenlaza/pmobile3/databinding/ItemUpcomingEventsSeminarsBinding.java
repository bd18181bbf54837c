/*
 * Binds the item_upcoming_events_seminars layout to typed fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up five child views by ID and only then
 * calls the private constructor. Callers reach the views through the public final fields and the
 * whole tree through getRoot. A holder never changes once bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Holds one inflated layout. All five view fields are set once in the constructor and are never
 * null, because bind throws before construction when any lookup fails.
 */
public final class ItemUpcomingEventsSeminarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackgroundTrending;

  @NonNull
  public final AppCompatImageView ivGradient;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeUpcoming;

  @NonNull
  public final TextView tvTitleUpcomingEvents;

  private ItemUpcomingEventsSeminarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackgroundTrending, @NonNull AppCompatImageView ivGradient,
      @NonNull TextView tvName, @NonNull TextView tvTimeUpcoming,
      @NonNull TextView tvTitleUpcomingEvents) {
    this.rootView = rootView;
    this.imgBackgroundTrending = imgBackgroundTrending;
    this.ivGradient = ivGradient;
    this.tvName = tvName;
    this.tvTimeUpcoming = tvTimeUpcoming;
    this.tvTitleUpcomingEvents = tvTitleUpcomingEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent supplies layout params for the root and the root is left
   * unattached.
   */
  @NonNull
  public static ItemUpcomingEventsSeminarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingEventsSeminarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, but passing false keeps
    // it from attaching. Attaching is left to addView below, so a true attachToParent needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_upcoming_events_seminars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingEventsSeminarsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the view that was not
    // found. For example, if tvName is absent, id holds R.id.tvName and the message below carries
    // that resource's name. Lookups run in declaration order, so only the first missing view is
    // reported and the rest are not tried.
    missingId: {
      id = R.id.imgBackgroundTrending;
      AppCompatImageView imgBackgroundTrending = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundTrending == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      AppCompatImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTimeUpcoming;
      TextView tvTimeUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUpcoming == null) {
        break missingId;
      }

      id = R.id.tvTitleUpcomingEvents;
      TextView tvTitleUpcomingEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUpcomingEvents == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null views. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout, which getRoot's return
      // type requires.
      return new ItemUpcomingEventsSeminarsBinding((ConstraintLayout) rootView,
          imgBackgroundTrending, ivGradient, tvName, tvTimeUpcoming, tvTitleUpcomingEvents);
    }
    // Turns the stored int ID back into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
