/*
 * Binds the bonds articles tab layout: a LinearLayout root holding a shimmer placeholder include,
 * a RecyclerView and a no-data TextView. inflate creates the tree and calls bind, which resolves
 * the three ids in order. The shimmer include is wrapped in its own
 * LayoutShimmerHeaderItemRightBinding, so it is exposed as a nested binding. A missing id ends
 * bind with a NullPointerException naming that id.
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

public final class FragmentCounterDetailArticlesTabBondsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included shimmer layout; its views are reached through this
   * object.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final RecyclerView rcvArticlesBonds;

  @NonNull
  public final TextView tvNoData;

  private FragmentCounterDetailArticlesTabBondsBinding(@NonNull LinearLayout rootView, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView rcvArticlesBonds, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.rcvArticlesBonds = rcvArticlesBonds;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterDetailArticlesTabBondsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterDetailArticlesTabBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the return value at this layout's root; attachToParent
    // is honoured separately.
    View root = inflater.inflate(R.layout.fragment_counter_detail_articles_tab_bonds, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterDetailArticlesTabBondsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; any exception from this call propagates before
      // rcvArticlesBonds and tvNoData are checked.
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.rcvArticlesBonds;
      RecyclerView rcvArticlesBonds = ViewBindings.findChildViewById(rootView, id);
      if (rcvArticlesBonds == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Needs all three lookups to succeed; a non-LinearLayout root fails the cast with
      // ClassCastException.
      return new FragmentCounterDetailArticlesTabBondsBinding((LinearLayout) rootView, binding_layoutShimmer, rcvArticlesBonds, tvNoData);
    }
    // The id still holds the last lookup attempted; for example, a missing tvNoData yields a
    // message naming the tvNoData id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
