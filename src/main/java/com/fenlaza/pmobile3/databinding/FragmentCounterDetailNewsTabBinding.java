/*
 * Wraps the layout R.layout.fragment_counter_detail_news_tab in one object with a typed, final
 * field for each view the code uses. The two inflate methods build the view tree and pass its root
 * to bind. bind finds six views by ID and turns the three included sub-layouts into their own
 * binding objects. If any of the six is absent, bind throws instead of returning, so a returned
 * instance always has every field filled.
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

public final class FragmentCounterDetailNewsTabBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which is typed as LinearLayout, so callers get the root
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View; the views inside the included layout are reached
   * through that binding's own fields.
   */
  @NonNull
  public final FragmentEducationCategoryPageScreenBinding iclPageNotData;

  @NonNull
  public final ViewGroup layoutNews;

  @NonNull
  public final RecyclerView rvNewsSection;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding shimmerAll;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final IclHeaderListBondBinding shimmerList;

  private FragmentCounterDetailNewsTabBinding(@NonNull LinearLayout rootView, @NonNull FragmentEducationCategoryPageScreenBinding iclPageNotData, @NonNull ViewGroup layoutNews, @NonNull RecyclerView rvNewsSection, @NonNull LayoutShimmerHeaderItemRightBinding shimmerAll, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull IclHeaderListBondBinding shimmerList) {
    this.rootView = rootView;
    this.iclPageNotData = iclPageNotData;
    this.layoutNews = layoutNews;
    this.rvNewsSection = rvNewsSection;
    this.shimmerAll = shimmerAll;
    this.shimmerLayout = shimmerLayout;
    this.shimmerList = shimmerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, because there is no parent to
   * build LayoutParams from, and nothing is attached.
   */
  @NonNull
  public static FragmentCounterDetailNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterDetailNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params that fit
    // the parent; attaching is done separately just below. Callers passing true must also pass a
    // non-null parent, since parent.addView is called directly.
    View root = inflater.inflate(R.layout.fragment_counter_detail_news_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterDetailNewsTabBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found. Reordering the lookups changes which ID is reported when several are
    // absent.
    int id;
    missingId: {
      id = R.id.iclPageNotData;
      View iclPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (iclPageNotData == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside the included layout
      // makes that nested bind throw, not this method.
      FragmentEducationCategoryPageScreenBinding binding_iclPageNotData = FragmentEducationCategoryPageScreenBinding.bind(iclPageNotData);

      id = R.id.layoutNews;
      ViewGroup layoutNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.rvNewsSection;
      RecyclerView rvNewsSection = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsSection == null) {
        break missingId;
      }

      id = R.id.shimmerAll;
      View shimmerAll = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAll == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_shimmerAll = LayoutShimmerHeaderItemRightBinding.bind(shimmerAll);

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerList;
      View shimmerList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerList == null) {
        break missingId;
      }
      IclHeaderListBondBinding binding_shimmerList = IclHeaderListBondBinding.bind(shimmerList);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCounterDetailNewsTabBinding((LinearLayout) rootView, binding_iclPageNotData, layoutNews, rvNewsSection, binding_shimmerAll, shimmerLayout, binding_shimmerList);
    }
    // Reached only through a break; getResourceName turns the int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
