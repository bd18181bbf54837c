/*
 * Caches the views of the item_text_ut_common layout as final fields: a LinearLayout root, two
 * TextViews and one plain View. The constructor is private, so instances come only from bind,
 * either called directly on an inflated root or reached through inflate. bind fails fast when any
 * child is absent, so every field is set once an instance exists.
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

public final class ItemTextUtCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBasicLeft;

  @NonNull
  public final TextView tvBasicRight;

  @NonNull
  public final View viewLineItemText;

  private ItemTextUtCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBasicLeft, @NonNull TextView tvBasicRight, @NonNull View viewLineItemText) {
    this.rootView = rootView;
    this.tvBasicLeft = tvBasicLeft;
    this.tvBasicRight = tvBasicRight;
    this.viewLineItemText = viewLineItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextUtCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextUtCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root. Attaching is
    // done separately, so bind always receives the layout's own root. Passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_text_ut_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextUtCommonBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break leaves the first missing id here for the
    // exception message.
    missingId: {
      id = R.id.tvBasicLeft;
      TextView tvBasicLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicLeft == null) {
        break missingId;
      }

      id = R.id.tvBasicRight;
      TextView tvBasicRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicRight == null) {
        break missingId;
      }

      id = R.id.viewLineItemText;
      View viewLineItemText = ViewBindings.findChildViewById(rootView, id);
      if (viewLineItemText == null) {
        break missingId;
      }

      return new ItemTextUtCommonBinding((LinearLayout) rootView, tvBasicLeft, tvBasicRight, viewLineItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
