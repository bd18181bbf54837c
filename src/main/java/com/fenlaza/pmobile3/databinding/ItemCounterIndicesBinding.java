/*
 * Binds the item_counter_indices layout, a LinearLayout root with four TextViews, to typed fields.
 * inflate builds the view tree and delegates to bind, which resolves tvLastDoneCounterIndices,
 * tvNameCounterIndices, tvNetChangeIndices and tvPCTChangeIndices in that order before
 * constructing the binding. A single missing view aborts the whole bind with an exception rather
 * than leaving a field null.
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

public final class ItemCounterIndicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLastDoneCounterIndices;

  @NonNull
  public final TextView tvNameCounterIndices;

  @NonNull
  public final TextView tvNetChangeIndices;

  @NonNull
  public final TextView tvPCTChangeIndices;

  private ItemCounterIndicesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLastDoneCounterIndices, @NonNull TextView tvNameCounterIndices, @NonNull TextView tvNetChangeIndices, @NonNull TextView tvPCTChangeIndices) {
    this.rootView = rootView;
    this.tvLastDoneCounterIndices = tvLastDoneCounterIndices;
    this.tvNameCounterIndices = tvNameCounterIndices;
    this.tvNetChangeIndices = tvNetChangeIndices;
    this.tvPCTChangeIndices = tvPCTChangeIndices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterIndicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the root gets the parent's layout params without
   * becoming its child; attachToParent then decides whether addView runs.
   */
  @NonNull
  public static ItemCounterIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counter_indices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterIndicesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is read after the block only when a break fired.
    // For example, with tvNetChangeIndices absent, the first two lookups succeed, id is left at
    // R.id.tvNetChangeIndices and tvPCTChangeIndices is never searched.
    int id;
    missingId: {
      id = R.id.tvLastDoneCounterIndices;
      TextView tvLastDoneCounterIndices = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDoneCounterIndices == null) {
        break missingId;
      }

      id = R.id.tvNameCounterIndices;
      TextView tvNameCounterIndices = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounterIndices == null) {
        break missingId;
      }

      id = R.id.tvNetChangeIndices;
      TextView tvNetChangeIndices = ViewBindings.findChildViewById(rootView, id);
      if (tvNetChangeIndices == null) {
        break missingId;
      }

      id = R.id.tvPCTChangeIndices;
      TextView tvPCTChangeIndices = ViewBindings.findChildViewById(rootView, id);
      if (tvPCTChangeIndices == null) {
        break missingId;
      }

      return new ItemCounterIndicesBinding((LinearLayout) rootView, tvLastDoneCounterIndices, tvNameCounterIndices, tvNetChangeIndices, tvPCTChangeIndices);
    }
    // The message joins the fixed prefix with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
