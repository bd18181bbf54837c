/*
 * Binds the comment tab layout, whose root is a NestedScrollView, to a RecyclerView, a
 * ShimmerFrameLayout and an included layout wrapped in its own binding. inflate builds
 * R.layout.fragment_comment_tab and passes the root to bind. bind looks the three ids up in order
 * and throws, naming the first one it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentCommentTabBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the nested binding of the included layout rather than a view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutNoCommentBinding llNoComment;

  @NonNull
  public final RecyclerView rvCounterNews;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentCommentTabBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutNoCommentBinding llNoComment, @NonNull RecyclerView rvCounterNews,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.llNoComment = llNoComment;
    this.rvCounterNews = rvCounterNews;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the value handed to bind; adding it to
    // parent happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_comment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llNoComment;
      // The include is first found as a plain View, so if it is absent the error names
      // llNoComment.
      View llNoComment = ViewBindings.findChildViewById(rootView, id);
      if (llNoComment == null) {
        break missingId;
      }
      // The include is bound at once, so a failure inside its own binding surfaces here, before
      // rvCounterNews and shimmerLayout are looked up.
      LayoutNoCommentBinding binding_llNoComment = LayoutNoCommentBinding.bind(llNoComment);

      id = R.id.rvCounterNews;
      RecyclerView rvCounterNews = ViewBindings.findChildViewById(rootView, id);
      if (rvCounterNews == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentCommentTabBinding((NestedScrollView) rootView, binding_llNoComment,
          rvCounterNews, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
