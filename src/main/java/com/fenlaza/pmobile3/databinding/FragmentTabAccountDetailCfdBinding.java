/*
 * Wraps the CFD account-detail tab: a list, a shimmer placeholder, an EmptyView for no data and
 * two includes of the same header layout. inflate creates the root and passes it to bind. bind
 * checks five ids in order and builds the object only when all are present; otherwise it throws
 * with the missing id's name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;

public final class FragmentTabAccountDetailCfdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * headerDate and headerDescription share HeaderDateBinding because both include the same layout
   * under different ids; they are two independent bindings.
   */
  @NonNull
  public final HeaderDateBinding headerDate;

  @NonNull
  public final HeaderDateBinding headerDescription;

  @NonNull
  public final RecyclerView rcvAccountDetail;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Typed as EmptyView, so the view under R.id.tvNoData must be of that class.
   */
  @NonNull
  public final EmptyView tvNoData;

  private FragmentTabAccountDetailCfdBinding(@NonNull LinearLayout rootView, @NonNull HeaderDateBinding headerDate, @NonNull HeaderDateBinding headerDescription, @NonNull RecyclerView rcvAccountDetail, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull EmptyView tvNoData) {
    this.rootView = rootView;
    this.headerDate = headerDate;
    this.headerDescription = headerDescription;
    this.rcvAccountDetail = rcvAccountDetail;
    this.shimmerLayout = shimmerLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabAccountDetailCfdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabAccountDetailCfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_account_detail_cfd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabAccountDetailCfdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerDate;
      View headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }
      // The header's binding is built as soon as its root is found, before the second header is
      // looked up.
      HeaderDateBinding binding_headerDate = HeaderDateBinding.bind(headerDate);

      id = R.id.headerDescription;
      View headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }
      // Same binding class, applied to the second include's root.
      HeaderDateBinding binding_headerDescription = HeaderDateBinding.bind(headerDescription);

      id = R.id.rcvAccountDetail;
      RecyclerView rcvAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvAccountDetail == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      EmptyView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // All five references are non-null at this point; the cast needs a LinearLayout root.
      return new FragmentTabAccountDetailCfdBinding((LinearLayout) rootView, binding_headerDate, binding_headerDescription, rcvAccountDetail, shimmerLayout, tvNoData);
    }
    // Reports the id held when the block was left, for example R.id.rcvAccountDetail if both
    // headers were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
