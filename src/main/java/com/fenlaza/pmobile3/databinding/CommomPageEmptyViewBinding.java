/*
 * Binds an empty-state page: two action TextViews, a message TextView and an included error
 * layout, all below a LinearLayout root. bind resolves the four children by id in order. For the
 * included layout, it then passes the found view to that layout's own binding, so one bind call
 * builds a nested holder tree. Any missing id stops the process with an exception naming it.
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

import com.fenlaza.pmobile3.R;

public final class CommomPageEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddCounter;

  /**
   * A nested holder, not a view: reach the included layout's root through its getRoot and its
   * children through its own fields.
   */
  @NonNull
  public final LayoutEmptyUndefinedErrorBinding prgEmptyView;

  @NonNull
  public final TextView tvCommonPageEmptyViewActionButton;

  @NonNull
  public final TextView tvEmptyView;

  private CommomPageEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddCounter, @NonNull LayoutEmptyUndefinedErrorBinding prgEmptyView, @NonNull TextView tvCommonPageEmptyViewActionButton, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.btnAddCounter = btnAddCounter;
    this.prgEmptyView = prgEmptyView;
    this.tvCommonPageEmptyViewActionButton = tvCommonPageEmptyViewActionButton;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommomPageEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommomPageEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever the caller's flag says, so the returned root is
    // always the empty-view layout itself.
    View root = inflater.inflate(R.layout.commom_page_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommomPageEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddCounter;
      TextView btnAddCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCounter == null) {
        break missingId;
      }

      id = R.id.prgEmptyView;
      // Read as a plain View because only its id is checked here; the nested binding decides what
      // type it must be.
      View prgEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (prgEmptyView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and can throw on its own if the included
      // layout lacks one of its required children. That failure comes from the nested class, not
      // from the check below.
      LayoutEmptyUndefinedErrorBinding binding_prgEmptyView = LayoutEmptyUndefinedErrorBinding.bind(prgEmptyView);

      id = R.id.tvCommonPageEmptyViewActionButton;
      TextView tvCommonPageEmptyViewActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonPageEmptyViewActionButton == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Reached only when all four children, including the nested holder, exist; the holder keeps
      // the nested binding, not the raw included view.
      return new CommomPageEmptyViewBinding((LinearLayout) rootView, btnAddCounter, binding_prgEmptyView, tvCommonPageEmptyViewActionButton, tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
