/*
 * Gives typed access to the views of the fragment_bond_list_base_screen layout. inflate creates
 * the tree and calls bind. bind finds ten children by id, wraps the three included views
 * iclHeaderListBond, iclListBond and layoutShimmer in their own binding classes, and passes the
 * results to the private constructor. If any lookup fails, bind throws instead of returning a
 * partly filled instance, so every public field of a returned binding is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Fields are final and the constructor is private, so the view references cannot change after bind
 * returns.
 */
public final class FragmentBondListBaseScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclHeaderListBondBinding iclHeaderListBond;

  @NonNull
  public final IclListBondBinding iclListBond;

  @NonNull
  public final ImageView imgRotateListBond;

  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  /**
   * rvCountersFields, rvCountersName and rvHeart are held as separate lists; this class sets no
   * adapter on them and links none of them to another.
   */
  @NonNull
  public final RecyclerView rvCountersFields;

  @NonNull
  public final RecyclerView rvCountersName;

  @NonNull
  public final RecyclerView rvHeart;

  @NonNull
  public final TextView tvBackListBond;

  @NonNull
  public final TextView tvPageNotData;

  /**
   * viewLine is typed as a plain View, exposing only View methods.
   */
  @NonNull
  public final View viewLine;

  private FragmentBondListBaseScreenBinding(@NonNull LinearLayout rootView, @NonNull IclHeaderListBondBinding iclHeaderListBond, @NonNull IclListBondBinding iclListBond, @NonNull ImageView imgRotateListBond, @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull RecyclerView rvCountersFields, @NonNull RecyclerView rvCountersName, @NonNull RecyclerView rvHeart, @NonNull TextView tvBackListBond, @NonNull TextView tvPageNotData, @NonNull View viewLine) {
    this.rootView = rootView;
    this.iclHeaderListBond = iclHeaderListBond;
    this.iclListBond = iclListBond;
    this.imgRotateListBond = imgRotateListBond;
    this.layoutShimmer = layoutShimmer;
    this.rvCountersFields = rvCountersFields;
    this.rvCountersName = rvCountersName;
    this.rvHeart = rvHeart;
    this.tvBackListBond = tvBackListBond;
    this.tvPageNotData = tvPageNotData;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBondListBaseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so no container layout
    // params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBondListBaseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here; attaching is done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bond_list_base_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBondListBaseScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break from this labeled block leaves it pointing at the
    // first view not found; if iclListBond is missing, the header include has already been
    // wrapped, the remaining eight lookups are skipped and the exception names iclListBond.
    missingId: {
      id = R.id.iclHeaderListBond;
      View iclHeaderListBond = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderListBond == null) {
        break missingId;
      }
      IclHeaderListBondBinding binding_iclHeaderListBond = IclHeaderListBondBinding.bind(iclHeaderListBond);

      id = R.id.iclListBond;
      View iclListBond = ViewBindings.findChildViewById(rootView, id);
      if (iclListBond == null) {
        break missingId;
      }
      IclListBondBinding binding_iclListBond = IclListBondBinding.bind(iclListBond);

      id = R.id.imgRotateListBond;
      ImageView imgRotateListBond = ViewBindings.findChildViewById(rootView, id);
      if (imgRotateListBond == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Each include is wrapped right after its own null check, so the bind of its binding class
      // never sees null.
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.rvCountersFields;
      RecyclerView rvCountersFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersFields == null) {
        break missingId;
      }

      id = R.id.rvCountersName;
      RecyclerView rvCountersName = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersName == null) {
        break missingId;
      }

      id = R.id.rvHeart;
      RecyclerView rvHeart = ViewBindings.findChildViewById(rootView, id);
      if (rvHeart == null) {
        break missingId;
      }

      id = R.id.tvBackListBond;
      TextView tvBackListBond = ViewBindings.findChildViewById(rootView, id);
      if (tvBackListBond == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root is another view type.
      return new FragmentBondListBaseScreenBinding((LinearLayout) rootView, binding_iclHeaderListBond, binding_iclListBond, imgRotateListBond, binding_layoutShimmer, rvCountersFields, rvCountersName, rvHeart, tvBackListBond, tvPageNotData, viewLine);
    }
    // getResourceName gives the package:type/entry form of id, making the message readable instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
