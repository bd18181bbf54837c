/*
 * Binds item_child_column_ut_order, a LinearLayout that wraps a single header TextView. inflate
 * creates the tree, and bind resolves tvColumnHeader by id, throwing a NullPointerException with
 * the id's resource name when that view is absent.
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

public final class ItemChildColumnUtOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvColumnHeader;

  private ItemChildColumnUtOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvColumnHeader) {
    this.rootView = rootView;
    this.tvColumnHeader = tvColumnHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildColumnUtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildColumnUtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, not parent. When attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_child_column_ut_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildColumnUtOrderBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the break path can only ever report tvColumnHeader.
    missingId: {
      id = R.id.tvColumnHeader;
      TextView tvColumnHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemChildColumnUtOrderBinding((LinearLayout) rootView, tvColumnHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
