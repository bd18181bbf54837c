/*
 * Wraps the item_counter_us_field_pmp_watch_list_title layout in a holder that keeps its
 * LinearLayout root and one required TextView. inflate builds the view tree and passes its root to
 * bind, which finds tvLabelUS by id or throws naming the missing id.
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

public final class ItemCounterUsFieldPmpWatchListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabelUS;

  private ItemCounterUsFieldPmpWatchListTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabelUS) {
    this.rootView = rootView;
    this.tvLabelUS = tvLabelUS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterUsFieldPmpWatchListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterUsFieldPmpWatchListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching happens
    // below by hand, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_counter_us_field_pmp_watch_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterUsFieldPmpWatchListTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends a failed lookup to the single throw below, and id still holds the
    // id that was not found.
    missingId: {
      id = R.id.tvLabelUS;
      TextView tvLabelUS = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelUS == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, or it throws ClassCastException.
      return new ItemCounterUsFieldPmpWatchListTitleBinding((LinearLayout) rootView, tvLabelUS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
