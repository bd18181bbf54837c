/*
 * Wraps the fragment_tab_post layout, exposing a post list, a data container, a no-data sub-layout
 * and a shimmer sub-layout as typed fields. Both inflate overloads route the inflated root into
 * bind. bind checks each required child in a fixed order and wraps the two included sub-layouts in
 * their own bindings. It then builds the instance through the private constructor. A missing child
 * makes bind throw a NullPointerException naming the first absent id.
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

public final class FragmentTabPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for the included no-data sub-layout, not the included view itself.
   */
  @NonNull
  public final IclLayoutNodataBinding iclLayoutNodata;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * Also a nested binding, of the LayoutShimmerHeaderItemRightBinding type, for the included
   * shimmer sub-layout.
   */
  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvPost;

  private FragmentTabPostBinding(@NonNull LinearLayout rootView, @NonNull IclLayoutNodataBinding iclLayoutNodata, @NonNull LinearLayout layoutData, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView rvPost) {
    this.rootView = rootView;
    this.iclLayoutNodata = iclLayoutNodata;
    this.layoutData = layoutData;
    this.layoutShimmer = layoutShimmer;
    this.rvPost = rvPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. attachToParent true adds it through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the view that was not found.
      id = R.id.iclLayoutNodata;
      View iclLayoutNodata = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutNodata == null) {
        break missingId;
      }
      // The included view is passed to its own binding class's bind. Only that binding object is
      // kept in the field.
      IclLayoutNodataBinding binding_iclLayoutNodata = IclLayoutNodataBinding.bind(iclLayoutNodata);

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

      id = R.id.rvPost;
      RecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast to LinearLayout here.
      return new FragmentTabPostBinding((LinearLayout) rootView, binding_iclLayoutNodata, layoutData, binding_layoutShimmer, rvPost);
    }
    // For example, if rvPost is absent, id equals R.id.rvPost at the break, and the message ends
    // with a name of the form package:id/rvPost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
