/*
 * Holds typed references to the views of the fragment_market_calender_screen layout so callers
 * skip repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each required child by ID and wraps the included layoutShimmer view in its own
 * LayoutShimmerListBinding. It then either builds the instance or throws, naming the first ID it
 * could not find.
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

public final class FragmentMarketCalenderScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout, so views inside it are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView rvMarketCalendar;

  @NonNull
  public final TextView tvTextEmptyData;

  private FragmentMarketCalenderScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutShimmerListBinding layoutShimmer, @NonNull LinearLayout llEmptyData, @NonNull RecyclerView rvMarketCalendar, @NonNull TextView tvTextEmptyData) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.llEmptyData = llEmptyData;
    this.rvMarketCalendar = rvMarketCalendar;
    this.tvTextEmptyData = tvTextEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketCalenderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketCalenderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent, while parent still supplies layout params. The view is then added by hand. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_market_calender_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketCalenderScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out leaves id holding the first
    // missing view. For example, if layoutShimmer is found but llEmptyData is absent, the
    // exception names llEmptyData and the later two IDs are never checked.
    missingId: {
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerListBinding binding_layoutShimmer = LayoutShimmerListBinding.bind(layoutShimmer);

      id = R.id.llEmptyData;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.rvMarketCalendar;
      RecyclerView rvMarketCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketCalendar == null) {
        break missingId;
      }

      id = R.id.tvTextEmptyData;
      TextView tvTextEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEmptyData == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root raises
      // ClassCastException here instead of a missing-ID error.
      return new FragmentMarketCalenderScreenBinding((LinearLayout) rootView, binding_layoutShimmer, llEmptyData, rvMarketCalendar, tvTextEmptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
