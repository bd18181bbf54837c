/*
 * Holds typed references into the fragment_trailer_fees layout. These are two included sub-layouts
 * wrapped in their own bindings, a RecyclerView, a TextView, a ViewGroup and a plain View. inflate
 * produces the tree and defers to bind, which looks up the six IDs in a fixed order and binds each
 * include as soon as it is found. It throws with the first ID that yields no view.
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

public final class FragmentTrailerFeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclTrailerFeesBinding iclTrailerFees;

  /**
   * Kept as a plain View with no nested binding, so only generic View operations are reachable
   * through it.
   */
  @NonNull
  public final View item;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final ViewGroup llTrailerFee;

  @NonNull
  public final RecyclerView rvTrailerFee;

  @NonNull
  public final TextView tvTrailerFeeLink;

  /**
   * Stores the resolved views; it is private so that only bind, after its null checks, can create
   * an instance.
   */
  private FragmentTrailerFeesBinding(@NonNull LinearLayout rootView, @NonNull IclTrailerFeesBinding iclTrailerFees, @NonNull View item, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull ViewGroup llTrailerFee, @NonNull RecyclerView rvTrailerFee, @NonNull TextView tvTrailerFeeLink) {
    this.rootView = rootView;
    this.iclTrailerFees = iclTrailerFees;
    this.item = item;
    this.layoutShimmer = layoutShimmer;
    this.llTrailerFee = llTrailerFee;
    this.rvTrailerFee = rvTrailerFee;
    this.tvTrailerFeeLink = tvTrailerFeeLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrailerFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrailerFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout parameters can be resolved, and the inflater never attaches.
    // addView does the attaching when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trailer_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrailerFeesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclTrailerFees;
      View iclTrailerFees = ViewBindings.findChildViewById(rootView, id);
      if (iclTrailerFees == null) {
        break missingId;
      }
      IclTrailerFeesBinding binding_iclTrailerFees = IclTrailerFeesBinding.bind(iclTrailerFees);

      // Unlike the includes around it, this lookup is not followed by a nested bind, so nothing
      // inside this view is checked.
      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.llTrailerFee;
      ViewGroup llTrailerFee = ViewBindings.findChildViewById(rootView, id);
      if (llTrailerFee == null) {
        break missingId;
      }

      id = R.id.rvTrailerFee;
      RecyclerView rvTrailerFee = ViewBindings.findChildViewById(rootView, id);
      if (rvTrailerFee == null) {
        break missingId;
      }

      id = R.id.tvTrailerFeeLink;
      TextView tvTrailerFeeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerFeeLink == null) {
        break missingId;
      }

      return new FragmentTrailerFeesBinding((LinearLayout) rootView, binding_iclTrailerFees, item, binding_layoutShimmer, llTrailerFee, rvTrailerFee, tvTrailerFeeLink);
    }
    // Example: a tree missing only rvTrailerFee gets past the first four lookups, leaves id as
    // R.id.rvTrailerFee, and throws with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
