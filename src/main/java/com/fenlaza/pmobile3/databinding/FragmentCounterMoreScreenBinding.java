/*
 * Binds the views of the fragment_counter_more_screen layout, rooted at a ConstraintLayout, to
 * typed final fields. The inflate overloads inflate the layout without attaching, add it to a
 * parent on request, and pass the root to bind. bind resolves ten required child ids in a fixed
 * order and then calls the private constructor. No included layouts are bound here, so every field
 * is a plain view. A missing id ends bind with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

/**
 * An instance only exists once all ten views were found, and its fields never change afterwards.
 */
public final class FragmentCounterMoreScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buySellContainer;

  @NonNull
  public final AppCompatImageView ivCounterDetailMoreBack;

  @NonNull
  public final LinearLayoutCompat llButtonTrade;

  @NonNull
  public final LinearLayoutCompat llContentHeader;

  @NonNull
  public final TabLayout tlCounterDetailMore;

  @NonNull
  public final AppCompatTextView tvButtonTrade;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvMarketDepth;

  @NonNull
  public final AppCompatTextView tvSell;

  @NonNull
  public final ViewPager2 vpCounterDetailMore;

  /**
   * Reached only from bind. It stores the references without checking them.
   */
  private FragmentCounterMoreScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buySellContainer,
      @NonNull AppCompatImageView ivCounterDetailMoreBack,
      @NonNull LinearLayoutCompat llButtonTrade, @NonNull LinearLayoutCompat llContentHeader,
      @NonNull TabLayout tlCounterDetailMore, @NonNull AppCompatTextView tvButtonTrade,
      @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvMarketDepth,
      @NonNull AppCompatTextView tvSell, @NonNull ViewPager2 vpCounterDetailMore) {
    this.rootView = rootView;
    this.buySellContainer = buySellContainer;
    this.ivCounterDetailMoreBack = ivCounterDetailMoreBack;
    this.llButtonTrade = llButtonTrade;
    this.llContentHeader = llContentHeader;
    this.tlCounterDetailMore = tlCounterDetailMore;
    this.tvButtonTrade = tvButtonTrade;
    this.tvBuy = tvBuy;
    this.tvMarketDepth = tvMarketDepth;
    this.tvSell = tvSell;
    this.vpCounterDetailMore = vpCounterDetailMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterMoreScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterMoreScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even with a parent, so the inflater returns the layout's own root rather
    // than the parent. The parent still lends its layout parameters.
    View root = inflater.inflate(R.layout.fragment_counter_more_screen, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides the reported id. With both tvBuy and tvMarketDepth absent, tvBuy
   * is reported because it is tested first.
   */
  @NonNull
  public static FragmentCounterMoreScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records the id first and then looks it up, so the shared error path after the
      // block knows which one failed.
      id = R.id.buySellContainer;
      LinearLayout buySellContainer = ViewBindings.findChildViewById(rootView, id);
      if (buySellContainer == null) {
        break missingId;
      }

      id = R.id.ivCounterDetailMoreBack;
      AppCompatImageView ivCounterDetailMoreBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCounterDetailMoreBack == null) {
        break missingId;
      }

      id = R.id.llButtonTrade;
      LinearLayoutCompat llButtonTrade = ViewBindings.findChildViewById(rootView, id);
      if (llButtonTrade == null) {
        break missingId;
      }

      id = R.id.llContentHeader;
      LinearLayoutCompat llContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (llContentHeader == null) {
        break missingId;
      }

      id = R.id.tlCounterDetailMore;
      TabLayout tlCounterDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (tlCounterDetailMore == null) {
        break missingId;
      }

      id = R.id.tvButtonTrade;
      AppCompatTextView tvButtonTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTrade == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvMarketDepth;
      AppCompatTextView tvMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketDepth == null) {
        break missingId;
      }

      id = R.id.tvSell;
      AppCompatTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.vpCounterDetailMore;
      ViewPager2 vpCounterDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (vpCounterDetailMore == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all lookups. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentCounterMoreScreenBinding((ConstraintLayout) rootView, buySellContainer,
          ivCounterDetailMoreBack, llButtonTrade, llContentHeader, tlCounterDetailMore,
          tvButtonTrade, tvBuy, tvMarketDepth, tvSell, vpCounterDetailMore);
    }
    // For example, "com.fenlaza.pmobile3:id/tvMarketDepth" if only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always names a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
