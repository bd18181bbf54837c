/*
 * Wraps the bookmarks tab: a RecyclerView plus two included layouts, a no-data block and a shimmer
 * placeholder, each bound through its own binding class. bind looks up the three ids in order and
 * returns the object only when all exist; otherwise it throws, naming the first missing id.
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

public final class FragmentTabBookmarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included no-data layout, built in bind from that include's root view.
   */
  @NonNull
  public final IclLayoutNodataBinding iclLayoutNodata;

  @NonNull
  public final LayoutShimmerHeaderItemRightBinding layoutShimmer;

  @NonNull
  public final RecyclerView recyclerFlow;

  private FragmentTabBookmarksBinding(@NonNull LinearLayout rootView, @NonNull IclLayoutNodataBinding iclLayoutNodata, @NonNull LayoutShimmerHeaderItemRightBinding layoutShimmer, @NonNull RecyclerView recyclerFlow) {
    this.rootView = rootView;
    this.iclLayoutNodata = iclLayoutNodata;
    this.layoutShimmer = layoutShimmer;
    this.recyclerFlow = recyclerFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, nothing is attached and the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBookmarksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclLayoutNodata;
      View iclLayoutNodata = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutNodata == null) {
        break missingId;
      }
      // Wrapped immediately, so the shimmer include is searched only after this binding exists.
      IclLayoutNodataBinding binding_iclLayoutNodata = IclLayoutNodataBinding.bind(iclLayoutNodata);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerHeaderItemRightBinding binding_layoutShimmer = LayoutShimmerHeaderItemRightBinding.bind(layoutShimmer);

      id = R.id.recyclerFlow;
      RecyclerView recyclerFlow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFlow == null) {
        break missingId;
      }

      // Three non-null references reach here; the root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentTabBookmarksBinding((LinearLayout) rootView, binding_iclLayoutNodata, binding_layoutShimmer, recyclerFlow);
    }
    // If recyclerFlow alone is missing, id is still R.id.recyclerFlow from the last assignment,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
