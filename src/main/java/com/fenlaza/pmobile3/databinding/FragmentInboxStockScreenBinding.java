/*
 * Binds the fragment_inbox_stock_screen layout to a RecyclerView, a shimmer container and an
 * EmptyView held in final fields. inflate creates the tree and calls bind, which searches for each
 * of the three IDs in order and throws on the first absent one, so a returned binding always has
 * all three set.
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

public final class FragmentInboxStockScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutInbox;

  @NonNull
  public final EmptyView viewPageEmpty;

  private FragmentInboxStockScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvInbox, @NonNull ShimmerFrameLayout shimmerLayoutInbox, @NonNull EmptyView viewPageEmpty) {
    this.rootView = rootView;
    this.rvInbox = rvInbox;
    this.shimmerLayoutInbox = shimmerLayoutInbox;
    this.viewPageEmpty = viewPageEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxStockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxStockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is a separate addView that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inbox_stock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxStockScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.rvInbox;
      RecyclerView rvInbox = ViewBindings.findChildViewById(rootView, id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutInbox;
      ShimmerFrameLayout shimmerLayoutInbox = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutInbox == null) {
        break missingId;
      }

      id = R.id.viewPageEmpty;
      // findChildViewById returns whatever view carries this ID, so if it is not an EmptyView the
      // assignment throws ClassCastException rather than breaking.
      EmptyView viewPageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewPageEmpty == null) {
        break missingId;
      }

      return new FragmentInboxStockScreenBinding((LinearLayout) rootView, rvInbox, shimmerLayoutInbox, viewPageEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
