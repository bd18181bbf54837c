/*
 * Binds the fragment_tab_options_positions layout: a LinearLayout root with an included shimmer
 * placeholder, a LinearLayout named llMain, a RecyclerView and a TextView. inflate creates the
 * tree and calls bind. bind resolves the four children in order and wraps the include in
 * LayoutShimmerHeaderItemRightBinding. It throws an exception naming the first missing id instead
 * of returning a partly filled object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabOptionsPositionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same binding type as the shimmer in the options orders screen, but a separate instance over
   * this layout's own include.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvPageNotData;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentTabOptionsPositionsBinding(@NonNull LinearLayout rootView, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull LinearLayout llMain, @NonNull RecyclerView rvData, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.llMain = llMain;
    this.rvData = rvData;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller places the root.
   */
  @NonNull
  public static FragmentTabOptionsPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabOptionsPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root. The optional attach below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_options_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabOptionsPositionsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break reports the first missing child, checked in
    // the order layoutShimmer, llMain, rvData, tvPageNotData.
    int id;
    missingId: {
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentTabOptionsPositionsBinding((LinearLayout) rootView, binding_layoutShimmer, llMain, rvData, tvPageNotData);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
