/*
 * View binding for the counter search screen. inflate builds the layout, bind resolves twelve
 * required child views by id, and the private constructor keeps them as public final fields next
 * to the root. The first id that cannot be found ends the lookup with a NullPointerException
 * carrying that id's resource name. The search bar comes from an included layout and is exposed as
 * its own nested binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentSearchCounterScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnBackSearch;

  @NonNull
  public final ConstraintLayout layoutContainerSearch;

  @NonNull
  public final LinearLayout layoutHistorySearch;

  /**
   * A nested binding wrapping the included search layout; its inner views are reached through it.
   */
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final LinearLayoutCompat progressLoad;

  @NonNull
  public final RecyclerView rvContainerStockCompanies;

  @NonNull
  public final RecyclerView rvItemSearch;

  /**
   * A Shimmer library container; the layout must declare this class for the id, since the lookup
   * returns the view as ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView tvPageNotData;

  @NonNull
  public final AppCompatTextView tvRecentAndDelete;

  @NonNull
  public final AppCompatTextView tvTitleAndBack;

  /**
   * Reached only from bind, after all twelve views and the nested search binding have been
   * resolved.
   */
  private FragmentSearchCounterScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnBackSearch,
      @NonNull ConstraintLayout layoutContainerSearch, @NonNull LinearLayout layoutHistorySearch,
      @NonNull LayoutSearchBinding layoutSearch, @NonNull LinearLayoutCompat progressLoad,
      @NonNull RecyclerView rvContainerStockCompanies, @NonNull RecyclerView rvItemSearch,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvPageNotData,
      @NonNull AppCompatTextView tvRecentAndDelete, @NonNull AppCompatTextView tvTitleAndBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackSearch = btnBackSearch;
    this.layoutContainerSearch = layoutContainerSearch;
    this.layoutHistorySearch = layoutHistorySearch;
    this.layoutSearch = layoutSearch;
    this.progressLoad = progressLoad;
    this.rvContainerStockCompanies = rvContainerStockCompanies;
    this.rvItemSearch = rvItemSearch;
    this.shimmerLayout = shimmerLayout;
    this.tvPageNotData = tvPageNotData;
    this.tvRecentAndDelete = tvRecentAndDelete;
    this.tvTitleAndBack = tvTitleAndBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCounterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCounterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned to bind; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_search_counter_screen, parent, false);
    if (attachToParent) {
      // attachToParent being true requires a non-null parent; with null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCounterScreenBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was not found.
    int id;
    // A break exits this labeled block, bypassing the constructor call and reaching the throw
    // below it.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackSearch;
      AppCompatImageView btnBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.layoutContainerSearch;
      ConstraintLayout layoutContainerSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSearch == null) {
        break missingId;
      }

      id = R.id.layoutHistorySearch;
      LinearLayout layoutHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistorySearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The include's root is wrapped by LayoutSearchBinding.bind; only that binding object is
      // passed on to the constructor.
      LayoutSearchBinding binding_layoutSearch = LayoutSearchBinding.bind(layoutSearch);

      id = R.id.progressLoad;
      LinearLayoutCompat progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.rvContainerStockCompanies;
      RecyclerView rvContainerStockCompanies = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerStockCompanies == null) {
        break missingId;
      }

      id = R.id.rvItemSearch;
      RecyclerView rvItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSearch == null) {
        break missingId;
      }

      // Resolves the shimmer container; like every lookup here, a miss stops the search at this
      // id.
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      AppCompatTextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.tvRecentAndDelete;
      AppCompatTextView tvRecentAndDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentAndDelete == null) {
        break missingId;
      }

      id = R.id.tvTitleAndBack;
      AppCompatTextView tvTitleAndBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAndBack == null) {
        break missingId;
      }

      // Every local is non-null at this point. A root view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSearchCounterScreenBinding((ConstraintLayout) rootView, btnBack,
          btnBackSearch, layoutContainerSearch, layoutHistorySearch, binding_layoutSearch,
          progressLoad, rvContainerStockCompanies, rvItemSearch, shimmerLayout, tvPageNotData,
          tvRecentAndDelete, tvTitleAndBack);
    }
    // Turns the last assigned id into its resource name. Example: if btnBack is found but
    // btnBackSearch is missing, the message names btnBackSearch's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
