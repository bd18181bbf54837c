/*
 * Binds the item_smart_park_nav_bottom layout, exposing its ConstraintLayout root, two
 * AppCompatTextView children and a plain View. Both inflate overloads reach bind, which resolves
 * labelCountTv, labelNameTv and viewLine by id in that order. It throws a NullPointerException
 * naming the first one not found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemSmartParkNavBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelCountTv;

  @NonNull
  public final AppCompatTextView labelNameTv;

  /**
   * This is held as a plain View, so any view class with this id passes the lookup in bind.
   */
  @NonNull
  public final View viewLine;

  private ItemSmartParkNavBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelCountTv, @NonNull AppCompatTextView labelNameTv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.labelCountTv = labelCountTv;
    this.labelNameTv = labelNameTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartParkNavBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartParkNavBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attachment is done by addView on request, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_smart_park_nav_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartParkNavBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a missing labelNameTv leaves id at
    // R.id.labelNameTv and viewLine is never looked up.
    missingId: {
      id = R.id.labelCountTv;
      AppCompatTextView labelCountTv = ViewBindings.findChildViewById(rootView, id);
      if (labelCountTv == null) {
        break missingId;
      }

      id = R.id.labelNameTv;
      AppCompatTextView labelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (labelNameTv == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemSmartParkNavBottomBinding((ConstraintLayout) rootView, labelCountTv,
          labelNameTv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
