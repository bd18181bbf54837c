/*
 * Wraps the fragment_tab_post_search layout as typed fields, covering back controls, a search
 * container, a post list, a pull-to-refresh container, a shimmer view, a hashtag title and an
 * included global-search sub-layout. Callers get an instance from an inflate overload, which
 * inflates and then calls bind, or from bind on an existing root. bind searches for ten child ids
 * in a fixed order and binds the included sub-layout through IclSearchGlobalBinding. Only when
 * every lookup succeeds does it build the instance. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentTabPostSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackSearchGlobal;

  @NonNull
  public final LinearLayout containerSearch;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one or the typed lookup in bind
   * fails its cast.
   */
  @NonNull
  public final ConstraintLayout ctTabPost;

  @NonNull
  public final FrameLayout flPencil;

  /**
   * Holds the binding object for the included global-search sub-layout rather than the included
   * view.
   */
  @NonNull
  public final IclSearchGlobalBinding iclSearchGlobal;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshGroup;

  @NonNull
  public final RecyclerView rvPost;

  /**
   * A shimmer view from the Facebook shimmer library, held directly rather than through a nested
   * binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutOptionSearch;

  @NonNull
  public final TextView tvTitleHashTag;

  private FragmentTabPostSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackSearchGlobal, @NonNull LinearLayout containerSearch, @NonNull ConstraintLayout ctTabPost, @NonNull FrameLayout flPencil, @NonNull IclSearchGlobalBinding iclSearchGlobal, @NonNull ImageView imageBack, @NonNull SwipeRefreshLayout pullToRefreshGroup, @NonNull RecyclerView rvPost, @NonNull ShimmerFrameLayout shimmerLayoutOptionSearch, @NonNull TextView tvTitleHashTag) {
    this.rootView = rootView;
    this.btnBackSearchGlobal = btnBackSearchGlobal;
    this.containerSearch = containerSearch;
    this.ctTabPost = ctTabPost;
    this.flPencil = flPencil;
    this.iclSearchGlobal = iclSearchGlobal;
    this.imageBack = imageBack;
    this.pullToRefreshGroup = pullToRefreshGroup;
    this.rvPost = rvPost;
    this.shimmerLayoutOptionSearch = shimmerLayoutOptionSearch;
    this.tvTitleHashTag = tvTitleHashTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPostSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPostSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the new root rather than the parent. If attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_tab_post_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPostSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block, leaving id set to that view's id for the message
    // below.
    missingId: {
      // Lookups run in field order. When several views are absent, only the first, here
      // btnBackSearchGlobal, gets reported.
      id = R.id.btnBackSearchGlobal;
      TextView btnBackSearchGlobal = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearchGlobal == null) {
        break missingId;
      }

      id = R.id.containerSearch;
      LinearLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.ctTabPost;
      ConstraintLayout ctTabPost = ViewBindings.findChildViewById(rootView, id);
      if (ctTabPost == null) {
        break missingId;
      }

      id = R.id.flPencil;
      FrameLayout flPencil = ViewBindings.findChildViewById(rootView, id);
      if (flPencil == null) {
        break missingId;
      }

      id = R.id.iclSearchGlobal;
      View iclSearchGlobal = ViewBindings.findChildViewById(rootView, id);
      if (iclSearchGlobal == null) {
        break missingId;
      }
      // Only the sub-layout's binding is stored. The raw included View is not kept as a field.
      IclSearchGlobalBinding binding_iclSearchGlobal = IclSearchGlobalBinding.bind(iclSearchGlobal);

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.pullToRefreshGroup;
      SwipeRefreshLayout pullToRefreshGroup = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshGroup == null) {
        break missingId;
      }

      id = R.id.rvPost;
      RecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutOptionSearch;
      ShimmerFrameLayout shimmerLayoutOptionSearch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutOptionSearch == null) {
        break missingId;
      }

      id = R.id.tvTitleHashTag;
      TextView tvTitleHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHashTag == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast to LinearLayout here.
      return new FragmentTabPostSearchBinding((LinearLayout) rootView, btnBackSearchGlobal, containerSearch, ctTabPost, flPencil, binding_iclSearchGlobal, imageBack, pullToRefreshGroup, rvPost, shimmerLayoutOptionSearch, tvTitleHashTag);
    }
    // For example, if flPencil is absent, id equals R.id.flPencil at the break, and the thrown
    // message ends with a name of the form package:id/flPencil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
