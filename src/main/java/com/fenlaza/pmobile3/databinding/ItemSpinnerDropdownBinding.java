/*
 * Wraps the item_spinner_dropdown layout, whose root is a single TextView that is exposed both as
 * the root and as tvSpinner. inflate passes the inflated view to bind, which needs no child
 * lookups.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlaza.pmobile3.R;

public final class ItemSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinner;

  private ItemSpinnerDropdownBinding(@NonNull TextView rootView, @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_dropdown, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding bind(@NonNull View rootView) {
    // No ID lookup exists to catch a null view, so this check keeps the non-null promise of both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSpinner and the root are the same object; a root that is not a TextView fails this cast
    // with ClassCastException.
    TextView tvSpinner = (TextView) rootView;

    return new ItemSpinnerDropdownBinding((TextView) rootView, tvSpinner);
  }
}
