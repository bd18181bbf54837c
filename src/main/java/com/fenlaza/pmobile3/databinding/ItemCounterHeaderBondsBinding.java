/*
 * Binds the item_counter_header_bonds layout, a LinearLayout root with one TextView,
 * tvNameCounterFields, into a typed holder. Both inflate overloads end in bind, which finds the
 * TextView by id and constructs the binding, or throws naming the missing id.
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

public final class ItemCounterHeaderBondsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNameCounterFields;

  private ItemCounterHeaderBondsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNameCounterFields) {
    this.rootView = rootView;
    this.tvNameCounterFields = tvNameCounterFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterHeaderBondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, the root is added with
   * addView after inflation rather than by the inflater.
   */
  @NonNull
  public static ItemCounterHeaderBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counter_header_bonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterHeaderBondsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNameCounterFields;
      TextView tvNameCounterFields = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounterFields == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after the child was
      // already found.
      return new ItemCounterHeaderBondsBinding((LinearLayout) rootView, tvNameCounterFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
