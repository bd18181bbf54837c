/*
 * Binds the realized-screen layout: a date spinner, a shimmer layout, a list, a no-data text, an
 * overlay view and an included last-updated block. bind looks up each id in order, and the
 * included block is handed to its own binding class. All results then go to the private
 * constructor, while the first missing id becomes a NullPointerException naming it. inflate only
 * creates the tree and feeds it to bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentRealizedScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View dropdownOverlay;

  /**
   * Holds a nested binding for the included block rather than the included View itself. Its own
   * children are reached through this object.
   */
  @NonNull
  public final ItemCfdLastUpdatedBinding itemLastUpdated;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final RecyclerView rvListItemRealized;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Spinner spinnerDateRealized;

  @NonNull
  public final AppCompatTextView tvPageNotData;

  /**
   * Stores the values checked by bind. itemLastUpdated arrives already wrapped in its binding
   * object.
   */
  private FragmentRealizedScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dropdownOverlay, @NonNull ItemCfdLastUpdatedBinding itemLastUpdated,
      @NonNull LinearLayout llHaveData, @NonNull RecyclerView rvListItemRealized,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull Spinner spinnerDateRealized,
      @NonNull AppCompatTextView tvPageNotData) {
    this.rootView = rootView;
    this.dropdownOverlay = dropdownOverlay;
    this.itemLastUpdated = itemLastUpdated;
    this.llHaveData = llHaveData;
    this.rvListItemRealized = rvListItemRealized;
    this.shimmerLayout = shimmerLayout;
    this.spinnerDateRealized = spinnerDateRealized;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealizedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealizedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflate returns the layout root. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_realized_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealizedScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The break path leaves id at the failing lookup. For example, a missing spinnerDateRealized
    // skips the tvPageNotData check and reports the spinner's name.
    missingId: {
      id = R.id.dropdownOverlay;
      View dropdownOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOverlay == null) {
        break missingId;
      }

      // The included view is null-checked here like any other child before it is passed on. So the
      // nested bind is only called with a view that was found.
      id = R.id.itemLastUpdated;
      View itemLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (itemLastUpdated == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so it is called before llHaveData and
      // the later ids are looked up.
      ItemCfdLastUpdatedBinding binditemLastUpdated = ItemCfdLastUpdatedBinding.bind(itemLastUpdated);

      id = R.id.llHaveData;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.rvListItemRealized;
      RecyclerView rvListItemRealized = ViewBindings.findChildViewById(rootView, id);
      if (rvListItemRealized == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.spinnerDateRealized;
      Spinner spinnerDateRealized = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateRealized == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      AppCompatTextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // lookups have passed.
      return new FragmentRealizedScreenBinding((ConstraintLayout) rootView, dropdownOverlay,
          binditemLastUpdated, llHaveData, rvListItemRealized, shimmerLayout, spinnerDateRealized,
          tvPageNotData);
    }
    // Builds the message from the resource name of the id that failed, not from its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
