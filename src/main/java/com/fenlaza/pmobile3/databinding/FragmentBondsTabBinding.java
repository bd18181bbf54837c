/*
 * Gives typed access to the views of the fragment_bonds_tab layout. Both inflate methods route
 * through bind, which locates nine required children by id. It wraps the iclHeaderListNew and
 * layoutShimmer includes in IclHeaderListBondBinding and LayoutShimmerListBinding. The binding is
 * constructed only if every lookup succeeded; otherwise bind throws naming the missing id.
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

public final class FragmentBondsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iclHeaderListNew uses the same binding class as iclHeaderListBond on the bond list screen, so
   * both headers expose the same fields.
   */
  @NonNull
  public final IclHeaderListBondBinding iclHeaderListNew;

  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  /**
   * rcvNewBonds, rcvPopularBonds and rcvRecentBonds are held as separate RecyclerViews; this class
   * sets no adapter on any of them.
   */
  @NonNull
  public final RecyclerView rcvNewBonds;

  @NonNull
  public final RecyclerView rcvPopularBonds;

  @NonNull
  public final RecyclerView rcvRecentBonds;

  @NonNull
  public final TextView tvNewBonds;

  @NonNull
  public final TextView tvPageNotData;

  @NonNull
  public final TextView tvPopularBonds;

  @NonNull
  public final TextView tvRecentBonds;

  private FragmentBondsTabBinding(@NonNull LinearLayout rootView, @NonNull IclHeaderListBondBinding iclHeaderListNew, @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull RecyclerView rcvNewBonds, @NonNull RecyclerView rcvPopularBonds, @NonNull RecyclerView rcvRecentBonds, @NonNull TextView tvNewBonds, @NonNull TextView tvPageNotData, @NonNull TextView tvPopularBonds, @NonNull TextView tvRecentBonds) {
    this.rootView = rootView;
    this.iclHeaderListNew = iclHeaderListNew;
    this.layoutShimmer = layoutShimmer;
    this.rcvNewBonds = rcvNewBonds;
    this.rcvPopularBonds = rcvPopularBonds;
    this.rcvRecentBonds = rcvRecentBonds;
    this.tvNewBonds = tvNewBonds;
    this.tvPageNotData = tvPageNotData;
    this.tvPopularBonds = tvPopularBonds;
    this.tvRecentBonds = tvRecentBonds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBondsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBondsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so parent only supplies layout params and
    // the explicit addView does the attaching; that call needs parent non-null when the flag is
    // true.
    View root = inflater.inflate(R.layout.fragment_bonds_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBondsTabBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first absent view; for
    // example, if tvPopularBonds is missing, the seven earlier lookups have succeeded,
    // tvRecentBonds is never searched, and the exception names tvPopularBonds.
    missingId: {
      id = R.id.iclHeaderListNew;
      View iclHeaderListNew = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderListNew == null) {
        break missingId;
      }
      IclHeaderListBondBinding binding_iclHeaderListNew = IclHeaderListBondBinding.bind(iclHeaderListNew);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so LayoutShimmerListBinding.bind only receives a
      // found view.
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.rcvNewBonds;
      RecyclerView rcvNewBonds = ViewBindings.findChildViewById(rootView, id);
      if (rcvNewBonds == null) {
        break missingId;
      }

      id = R.id.rcvPopularBonds;
      RecyclerView rcvPopularBonds = ViewBindings.findChildViewById(rootView, id);
      if (rcvPopularBonds == null) {
        break missingId;
      }

      id = R.id.rcvRecentBonds;
      RecyclerView rcvRecentBonds = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecentBonds == null) {
        break missingId;
      }

      id = R.id.tvNewBonds;
      TextView tvNewBonds = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBonds == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.tvPopularBonds;
      TextView tvPopularBonds = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBonds == null) {
        break missingId;
      }

      id = R.id.tvRecentBonds;
      TextView tvRecentBonds = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentBonds == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root passed to bind is a
      // different view type.
      return new FragmentBondsTabBinding((LinearLayout) rootView, binding_iclHeaderListNew, binding_layoutShimmer, rcvNewBonds, rcvPopularBonds, rcvRecentBonds, tvNewBonds, tvPageNotData, tvPopularBonds, tvRecentBonds);
    }
    // Only reached via a break; getResourceName turns id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
