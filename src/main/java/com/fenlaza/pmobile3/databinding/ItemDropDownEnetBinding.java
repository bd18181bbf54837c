/*
 * Wraps a LinearLayout row from item_drop_down_enet and its single TextView, tvAccountNoEnet. Both
 * inflate overloads inflate the row unattached and pass it to bind. bind throws a
 * NullPointerException naming the id if the text view is missing.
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

public final class ItemDropDownEnetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountNoEnet;

  private ItemDropDownEnetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccountNoEnet) {
    this.rootView = rootView;
    this.tvAccountNoEnet = tvAccountNoEnet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownEnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownEnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here, so root is the row itself. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_drop_down_enet, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownEnetBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only report R.id.tvAccountNoEnet.
    missingId: {
      id = R.id.tvAccountNoEnet;
      TextView tvAccountNoEnet = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoEnet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemDropDownEnetBinding((LinearLayout) rootView, tvAccountNoEnet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
