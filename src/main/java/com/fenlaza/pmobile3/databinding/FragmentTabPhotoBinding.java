/*
 * Wraps the fragment_tab_photo layout: a list, a shimmer placeholder and a swipe-to-refresh
 * container, held as typed fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up all three children by id and then builds the instance through the private
 * constructor. If a child is absent, bind throws a NullPointerException naming it, so a returned
 * binding never holds nulls.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentTabPhotoBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListPhoto;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutGroupDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTabPhotoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvListPhoto, @NonNull ShimmerFrameLayout shimmerLayoutGroupDetail, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvListPhoto = rvListPhoto;
    this.shimmerLayoutGroupDetail = shimmerLayoutGroupDetail;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new root rather than the parent. When
    // attachToParent is true, the root is added manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block. id keeps the failing view's id for the error
    // message.
    missingId: {
      // Lookups run in field order, and the first absent view stops the rest.
      id = R.id.rvListPhoto;
      RecyclerView rvListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvListPhoto == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutGroupDetail;
      ShimmerFrameLayout shimmerLayoutGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutGroupDetail == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new FragmentTabPhotoBinding((LinearLayout) rootView, rvListPhoto, shimmerLayoutGroupDetail, swipeRefreshLayout);
    }
    // For example, if swipeRefreshLayout is missing, id still equals R.id.swipeRefreshLayout, and
    // the exception message ends with a name of the form package:id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
