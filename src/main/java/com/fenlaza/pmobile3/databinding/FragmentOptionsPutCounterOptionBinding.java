/*
 * Holds typed references to the put counter option layout's data container, shimmer include and
 * synced recycler view, matching the call counter option holder view for view. Instances come only
 * from bind, reached directly or through either inflate overload; bind checks the three ids in
 * order and throws on the first one it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.MultiRecyclerViewSync;

public final class FragmentOptionsPutCounterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final MultiRecyclerViewSync syncRv;

  private FragmentOptionsPutCounterOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull MultiRecyclerViewSync syncRv) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.syncRv = syncRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsPutCounterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsPutCounterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root itself while parent still supplies its
    // layout params; the explicit addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_options_put_counter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsPutCounterOptionBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control lands after this block with id set to the lookup that failed, e.g. a
    // layout lacking syncRv yields a message naming syncRv.
    missingId: {
      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.syncRv;
      MultiRecyclerViewSync syncRv = ViewBindings.findChildViewById(rootView, id);
      if (syncRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, and only
      // runs once every child was found.
      return new FragmentOptionsPutCounterOptionBinding((LinearLayout) rootView, layoutData, binding_layoutShimmer, syncRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
