/*
 * Binds a filter row made of a selectable button and a label to typed fields. Callers inflate
 * through either overload, or bind an existing row. bind resolves the button before the label, and
 * an instance exists only after both are found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemFilterScreenerSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CompoundButton, so any checkable subclass with this ID fits. A view with this ID of
   * any other type fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CompoundButton cbSelect;

  @NonNull
  public final TextView tvFilter;

  private ItemFilterScreenerSelectionBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton cbSelect, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterScreenerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterScreenerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the detached row. addView then attaches it
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_screener_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterScreenerSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the child that was missing. The
    // button is checked first, so it is the one reported if both are absent.
    missingId: {
      id = R.id.cbSelect;
      CompoundButton cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ItemFilterScreenerSelectionBinding((LinearLayout) rootView, cbSelect, tvFilter);
    }
    // The resource name, not the number, goes into the message, so the failing entry can be read
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
