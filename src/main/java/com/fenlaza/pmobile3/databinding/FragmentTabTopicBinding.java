/*
 * Binds the fragment_tab_topic layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up a SwipeRefreshLayout, a RecyclerView and a ShimmerFrameLayout by id
 * and stores them in a new instance. The constructor is private and bind calls it only after all
 * three lookups succeed, so every instance holds all three views. getRoot hands back the
 * LinearLayout root.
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

public final class FragmentTabTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshTopic;

  @NonNull
  public final RecyclerView rvKeySearchTopic;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutGroupDetail;

  private FragmentTabTopicBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout pullToRefreshTopic, @NonNull RecyclerView rvKeySearchTopic, @NonNull ShimmerFrameLayout shimmerLayoutGroupDetail) {
    this.rootView = rootView;
    this.pullToRefreshTopic = pullToRefreshTopic;
    this.rvKeySearchTopic = rvKeySearchTopic;
    this.shimmerLayoutGroupDetail = shimmerLayoutGroupDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when attaching, so the inflater still uses the parent for
   * layout params but returns the layout's own root rather than the parent; that root is what bind
   * casts to LinearLayout. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentTabTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTopicBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.pullToRefreshTopic;
      SwipeRefreshLayout pullToRefreshTopic = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshTopic == null) {
        break missingId;
      }

      id = R.id.rvKeySearchTopic;
      RecyclerView rvKeySearchTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvKeySearchTopic == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutGroupDetail;
      ShimmerFrameLayout shimmerLayoutGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutGroupDetail == null) {
        break missingId;
      }

      return new FragmentTabTopicBinding((LinearLayout) rootView, pullToRefreshTopic, rvKeySearchTopic, shimmerLayoutGroupDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
