/*
 * Binds the item_container_counter_filed_pmp layout and exposes its one child,
 * containerCounterFields, typed as ViewGroup so callers can add or remove child views in it.
 * inflate creates the tree and passes it to bind, which throws a NullPointerException naming the
 * id if that child is missing.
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

public final class ItemContainerCounterFiledPmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as ViewGroup, so whatever concrete container the layout uses is reachable without
   * naming its class.
   */
  @NonNull
  public final ViewGroup containerCounterFields;

  private ItemContainerCounterFiledPmpBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup containerCounterFields) {
    this.rootView = rootView;
    this.containerCounterFields = containerCounterFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerCounterFiledPmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerCounterFiledPmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterward, so root stays the inflated item.
    View root = inflater.inflate(R.layout.item_container_counter_filed_pmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerCounterFiledPmpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerCounterFields;
      // The found view must be a ViewGroup, because the generic lookup result is assigned to that
      // type.
      ViewGroup containerCounterFields = ViewBindings.findChildViewById(rootView, id);
      if (containerCounterFields == null) {
        break missingId;
      }

      return new ItemContainerCounterFiledPmpBinding((LinearLayout) rootView, containerCounterFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
