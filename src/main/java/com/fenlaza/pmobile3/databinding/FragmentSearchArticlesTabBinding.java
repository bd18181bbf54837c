/*
 * Binds fragment_search_articles_tab: a LinearLayout root with an EmptyView, an included shimmer
 * header layout and a RecyclerView. inflate always goes through bind, which looks up the three
 * children in a fixed order. It wraps the included layout's root view in its own
 * LayoutShimmerHeaderItemRightBinding. It throws on the first ID it cannot find and names that ID
 * in the message.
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

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;

public final class FragmentSearchArticlesTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView articlesEmptyView;

  /**
   * Holds the include's own binding object, so the header's inner views are reached through it
   * rather than directly from this class.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvSearchArticles;

  private FragmentSearchArticlesTabBinding(@NonNull LinearLayout rootView, @NonNull EmptyView articlesEmptyView, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView rvSearchArticles) {
    this.rootView = rootView;
    this.articlesEmptyView = articlesEmptyView;
    this.layoutShimmer = layoutShimmer;
    this.rvSearchArticles = rvSearchArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchArticlesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchArticlesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated layout root, which bind later
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_search_articles_tab, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchArticlesTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one, here articlesEmptyView.
      id = R.id.articlesEmptyView;
      EmptyView articlesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (articlesEmptyView == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // The include is found as a plain View and then passed to its own binding class's bind.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.rvSearchArticles;
      RecyclerView rvSearchArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchArticles == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails if the layout root is not a
      // LinearLayout.
      return new FragmentSearchArticlesTabBinding((LinearLayout) rootView, articlesEmptyView, binding_layoutShimmer, rvSearchArticles);
    }
    // For example, if only the RecyclerView is absent, id still holds R.id.rvSearchArticles, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
