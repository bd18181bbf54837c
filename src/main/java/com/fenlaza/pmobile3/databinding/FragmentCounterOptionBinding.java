/*
 * Binds the views of the fragment_counter_option layout, whose root is a LinearLayout, to typed
 * final fields. The inflate overloads inflate without attaching, optionally add the root to a
 * parent, and call bind. bind resolves twelve required child ids in order and wraps the one
 * included layout in LayoutShimmerListBinding. It then builds the object through the private
 * constructor. The first id not found makes bind throw a NullPointerException naming it, so a
 * returned binding always has every field set.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentCounterOptionBinding implements ViewBinding {
  /**
   * The root view, typed LinearLayout so getRoot can return that type. bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnChangeNumberStrike;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * Holds the binding object returned by LayoutShimmerListBinding.bind, not the included view
   * itself.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final RecyclerView rcvCommodityList;

  @NonNull
  public final RecyclerView rcvTimeCounterOption;

  @NonNull
  public final TabLayout tabLayoutSubCounterOption;

  @NonNull
  public final TextView tvBigCounterPrice;

  @NonNull
  public final TextView tvCounterChange;

  @NonNull
  public final TextView tvCounterChangePercent;

  @NonNull
  public final TextView tvPriceDelay;

  @NonNull
  public final ViewPager2 viewPagerSubCounterOption;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private FragmentCounterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnChangeNumberStrike, @NonNull FrameLayout flLayout,
      @NonNull LinearLayout layoutData, @NonNull LayoutShimmerListBinding layoutShimmer,
      @NonNull RecyclerView rcvCommodityList, @NonNull RecyclerView rcvTimeCounterOption,
      @NonNull TabLayout tabLayoutSubCounterOption, @NonNull TextView tvBigCounterPrice,
      @NonNull TextView tvCounterChange, @NonNull TextView tvCounterChangePercent,
      @NonNull TextView tvPriceDelay, @NonNull ViewPager2 viewPagerSubCounterOption) {
    this.rootView = rootView;
    this.btnChangeNumberStrike = btnChangeNumberStrike;
    this.flLayout = flLayout;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.rcvCommodityList = rcvCommodityList;
    this.rcvTimeCounterOption = rcvTimeCounterOption;
    this.tabLayoutSubCounterOption = tabLayoutSubCounterOption;
    this.tvBigCounterPrice = tvBigCounterPrice;
    this.tvCounterChange = tvCounterChange;
    this.tvCounterChangePercent = tvCounterChangePercent;
    this.tvPriceDelay = tvPriceDelay;
    this.viewPagerSubCounterOption = viewPagerSubCounterOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_counter_option, parent, false);
    // A true flag with a null parent fails at addView, so a parent must be passed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved in the written order and the first failure is reported. For example, if
   * both tvCounterChange and tvPriceDelay are missing, tvCounterChange is named.
   */
  @NonNull
  public static FragmentCounterOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.btnChangeNumberStrike;
      ImageButton btnChangeNumberStrike = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumberStrike == null) {
        break missingId;
      }

      id = R.id.flLayout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // The included layout is looked up as a plain View and handed to its binding's bind before
      // the next id is checked.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.rcvCommodityList;
      RecyclerView rcvCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (rcvCommodityList == null) {
        break missingId;
      }

      id = R.id.rcvTimeCounterOption;
      RecyclerView rcvTimeCounterOption = ViewBindings.findChildViewById(rootView, id);
      if (rcvTimeCounterOption == null) {
        break missingId;
      }

      id = R.id.tabLayoutSubCounterOption;
      TabLayout tabLayoutSubCounterOption = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSubCounterOption == null) {
        break missingId;
      }

      id = R.id.tvBigCounterPrice;
      TextView tvBigCounterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBigCounterPrice == null) {
        break missingId;
      }

      id = R.id.tvCounterChange;
      TextView tvCounterChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChange == null) {
        break missingId;
      }

      id = R.id.tvCounterChangePercent;
      TextView tvCounterChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChangePercent == null) {
        break missingId;
      }

      id = R.id.tvPriceDelay;
      TextView tvPriceDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDelay == null) {
        break missingId;
      }

      id = R.id.viewPagerSubCounterOption;
      ViewPager2 viewPagerSubCounterOption = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSubCounterOption == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup. A root of another type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentCounterOptionBinding((LinearLayout) rootView, btnChangeNumberStrike,
          flLayout, layoutData, binding_layoutShimmer, rcvCommodityList, rcvTimeCounterOption,
          tabLayoutSubCounterOption, tvBigCounterPrice, tvCounterChange, tvCounterChangePercent,
          tvPriceDelay, viewPagerSubCounterOption);
    }
    // For example, "com.fenlaza.pmobile3:id/tvPriceDelay" when that text view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for instance "Missing required view
    // with ID: com.fenlaza.pmobile3:id/flLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
