/*
 * Binds the fragment_tab_follow layout to typed references: plain Views for constParent and
 * pullToRefresh, a FrameLayout, a RecyclerView, a TextView, and three included layouts wrapped in
 * IclLayoutNodataBinding, ToolbarCommonBinding and LayoutGroupOptionBinding. Either inflate
 * overload hands the inflated root to bind, which looks up all eight ids in order. It builds the
 * binding only when none is missing; otherwise it throws, naming the first absent id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTabFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as View, so callers must cast it themselves to use any type-specific methods.
   */
  @NonNull
  public final View constParent;

  @NonNull
  public final FrameLayout flPencil;

  @NonNull
  public final IclLayoutNodataBinding iclLayoutDownCommunity;

  /**
   * Also typed as View; the lookup accepts any class at this id.
   */
  @NonNull
  public final View pullToRefresh;

  @NonNull
  public final RecyclerView recyclerFlow;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvEmptyFollow;

  @NonNull
  public final LayoutGroupOptionBinding vGroupOption;

  /**
   * Private; bind is the only caller, and it passes views that have all been checked non-null.
   */
  private FragmentTabFollowBinding(@NonNull LinearLayout rootView, @NonNull View constParent, @NonNull FrameLayout flPencil, @NonNull IclLayoutNodataBinding iclLayoutDownCommunity, @NonNull View pullToRefresh, @NonNull RecyclerView recyclerFlow, @NonNull ToolbarCommonBinding toolbar, @NonNull TextView tvEmptyFollow, @NonNull LayoutGroupOptionBinding vGroupOption) {
    this.rootView = rootView;
    this.constParent = constParent;
    this.flPencil = flPencil;
    this.iclLayoutDownCommunity = iclLayoutDownCommunity;
    this.pullToRefresh = pullToRefresh;
    this.recyclerFlow = recyclerFlow;
    this.toolbar = toolbar;
    this.tvEmptyFollow = tvEmptyFollow;
    this.vGroupOption = vGroupOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; addView below attaches it
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabFollowBinding bind(@NonNull View rootView) {
    int id;
    // Any missing id breaks to the throw after this block. Because id is set before each lookup,
    // the message names the first view that was not found.
    missingId: {
      id = R.id.constParent;
      // Requested as View, so no type check applies here; only absence fails.
      View constParent = ViewBindings.findChildViewById(rootView, id);
      if (constParent == null) {
        break missingId;
      }

      id = R.id.flPencil;
      FrameLayout flPencil = ViewBindings.findChildViewById(rootView, id);
      if (flPencil == null) {
        break missingId;
      }

      id = R.id.iclLayoutDownCommunity;
      View iclLayoutDownCommunity = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutDownCommunity == null) {
        break missingId;
      }
      IclLayoutNodataBinding binding_iclLayoutDownCommunity = IclLayoutNodataBinding.bind(iclLayoutDownCommunity);

      id = R.id.pullToRefresh;
      View pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerFlow;
      RecyclerView recyclerFlow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFlow == null) {
        break missingId;
      }

      // The toolbar include is resolved like the other includes: a null check on the include root,
      // then ToolbarCommonBinding.bind on it.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.tvEmptyFollow;
      TextView tvEmptyFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFollow == null) {
        break missingId;
      }

      id = R.id.vGroupOption;
      View vGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (vGroupOption == null) {
        break missingId;
      }
      LayoutGroupOptionBinding binding_vGroupOption = LayoutGroupOptionBinding.bind(vGroupOption);

      // Casts the root to LinearLayout; a layout with another root class fails here with
      // ClassCastException.
      return new FragmentTabFollowBinding((LinearLayout) rootView, constParent, flPencil, binding_iclLayoutDownCommunity, pullToRefresh, recyclerFlow, binding_toolbar, tvEmptyFollow, binding_vGroupOption);
    }
    // getResourceName converts the missing numeric id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
