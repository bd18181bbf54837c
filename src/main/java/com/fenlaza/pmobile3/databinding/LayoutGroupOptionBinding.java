/*
 * Gives typed access to the views of layout_group_option. The inflate overloads inflate the layout
 * and hand its root to bind. bind finds five child views by ID. For the sixth child, it wraps the
 * found view in a LayoutDisclaimerStockAnalystBinding by calling that class's bind. Lookups run in
 * a fixed order, and the first missing ID ends binding with a NullPointerException that names it.
 * A returned binding therefore holds all its views and the nested binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlaza.pmobile3.R;

public final class LayoutGroupOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fbPostGroupWall;

  @NonNull
  public final FloatingActionButton fbPostYourWall;

  @NonNull
  public final FrameLayout layoutSpaceTrade;

  /**
   * Holds a nested binding rather than a view; that binding is built from the child view found
   * under the spaceStockAnalytics ID.
   */
  @NonNull
  public final LayoutDisclaimerStockAnalystBinding spaceStockAnalytics;

  @NonNull
  public final TextView tvPostOnYourGroup;

  @NonNull
  public final TextView tvPostOnYourWall;

  private LayoutGroupOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbPostGroupWall,
      @NonNull FloatingActionButton fbPostYourWall, @NonNull FrameLayout layoutSpaceTrade,
      @NonNull LayoutDisclaimerStockAnalystBinding spaceStockAnalytics,
      @NonNull TextView tvPostOnYourGroup, @NonNull TextView tvPostOnYourWall) {
    this.rootView = rootView;
    this.fbPostGroupWall = fbPostGroupWall;
    this.fbPostYourWall = fbPostYourWall;
    this.layoutSpaceTrade = layoutSpaceTrade;
    this.spaceStockAnalytics = spaceStockAnalytics;
    this.tvPostOnYourGroup = tvPostOnYourGroup;
    this.tvPostOnYourWall = tvPostOnYourWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_group_option, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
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

      id = R.id.layoutSpaceTrade;
      FrameLayout layoutSpaceTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpaceTrade == null) {
        break missingId;
      }

      id = R.id.spaceStockAnalytics;
      // Fetched as a plain View because it is only passed on to the nested binding's bind.
      View spaceStockAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (spaceStockAnalytics == null) {
        break missingId;
      }
      // The nested bind runs before the two remaining lookups, and any exception it throws is not
      // caught here. If it fails, the error comes from that call rather than from this method's
      // missing-ID path.
      LayoutDisclaimerStockAnalystBinding binding_spaceStockAnalytics = LayoutDisclaimerStockAnalystBinding.bind(spaceStockAnalytics);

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

      // Reached only after every lookup and the nested bind succeeded; the cast requires a
      // ConstraintLayout root.
      return new LayoutGroupOptionBinding((ConstraintLayout) rootView, fbPostGroupWall,
          fbPostYourWall, layoutSpaceTrade, binding_spaceStockAnalytics, tvPostOnYourGroup,
          tvPostOnYourWall);
    }
    // For example, if tvPostOnYourWall is missing, id equals R.id.tvPostOnYourWall after five
    // lookups and the nested bind succeeded, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
