/*
 * Binds the item_alert_counter_option layout: a ConstraintLayout root holding one text view and a
 * view found under viewLineLastDone. bind resolves both once and keeps them in final fields.
 * inflate creates the tree and hands it to bind, which throws naming the first id it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemAlertCounterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlertOption;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLineLastDone;

  private ItemAlertCounterOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAlertOption, @NonNull View viewLineLastDone) {
    this.rootView = rootView;
    this.tvAlertOption = tvAlertOption;
    this.viewLineLastDone = viewLineLastDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertCounterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertCounterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added manually below, so bind gets
    // the item's own root rather than the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alert_counter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertCounterOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tvAlertOption;
      TextView tvAlertOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertOption == null) {
        break missingId;
      }

      id = R.id.viewLineLastDone;
      View viewLineLastDone = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLastDone == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. If it is not, this throws
      // ClassCastException even though both lookups succeeded.
      return new ItemAlertCounterOptionBinding((ConstraintLayout) rootView, tvAlertOption,
          viewLineLastDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
