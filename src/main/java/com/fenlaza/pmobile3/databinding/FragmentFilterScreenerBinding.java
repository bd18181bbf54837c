/*
 * Binds the fragment_filter_screener layout: four TextViews (btBack, btReset, btResult, btSearch),
 * a ViewGroup container and a ViewPager2, all under a LinearLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind collects the six children in a fixed order
 * and fails fast on the first that is absent. Fields are final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentFilterScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final TextView btReset;

  @NonNull
  public final TextView btResult;

  @NonNull
  public final TextView btSearch;

  /**
   * Typed only as ViewGroup, so callers get container operations such as adding or removing
   * children, but nothing specific to the concrete layout class.
   */
  @NonNull
  public final ViewGroup flInstrument;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFilterScreenerBinding(@NonNull LinearLayout rootView, @NonNull TextView btBack, @NonNull TextView btReset, @NonNull TextView btResult, @NonNull TextView btSearch, @NonNull ViewGroup flInstrument, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btReset = btReset;
    this.btResult = btResult;
    this.btSearch = btSearch;
    this.flInstrument = flInstrument;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterScreenerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, btBack first and viewPager last. Reordering them changes
    // which id is reported when several views are missing, though not whether bind succeeds.
    missingId: {
      id = R.id.btBack;
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btReset;
      TextView btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.btResult;
      TextView btResult = ViewBindings.findChildViewById(rootView, id);
      if (btResult == null) {
        break missingId;
      }

      id = R.id.btSearch;
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.flInstrument;
      ViewGroup flInstrument = ViewBindings.findChildViewById(rootView, id);
      if (flInstrument == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, which is what lets every field carry
      // @NonNull. The root cast assumes the layout's top element is a LinearLayout.
      return new FragmentFilterScreenerBinding((LinearLayout) rootView, btBack, btReset, btResult, btSearch, flInstrument, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
