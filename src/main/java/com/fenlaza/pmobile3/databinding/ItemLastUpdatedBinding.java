/*
 * Provides a typed handle on the item_last_updated layout, a LinearLayout root with one TextView,
 * tvLastUpdateDetail. The inflate overloads create the view tree, attaching it to parent only on
 * request, and pass it to bind. bind fetches the text view by id and throws a NullPointerException
 * with the resource name when it is missing.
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

public final class ItemLastUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLastUpdateDetail;

  private ItemLastUpdatedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLastUpdateDetail) {
    this.rootView = rootView;
    this.tvLastUpdateDetail = tvLastUpdateDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while the returned view stays the layout root.
    View root = inflater.inflate(R.layout.item_last_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastUpdatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLastUpdateDetail;
      TextView tvLastUpdateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDetail == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded, so tvLastUpdateDetail is non-null here.
      return new ItemLastUpdatedBinding((LinearLayout) rootView, tvLastUpdateDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
