/*
 * Binds the time counter option item, whose root is a CardView, to typed fields for an inner
 * layout and two text views. The inflate overloads pass the inflated root to bind. bind looks each
 * view up by ID and throws naming the first absent one, so a returned binding never holds a null
 * view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutItemTimeCounterOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat layoutMain;

  @NonNull
  public final TextView timeRowOption;

  @NonNull
  public final TextView tvDateLeft;

  private LayoutItemTimeCounterOptionBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat layoutMain, @NonNull TextView timeRowOption,
      @NonNull TextView tvDateLeft) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.timeRowOption = timeRowOption;
    this.tvDateLeft = tvDateLeft;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTimeCounterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTimeCounterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_time_counter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTimeCounterOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break exits with id naming the view that was
    // missing.
    missingId: {
      id = R.id.layoutMain;
      LinearLayoutCompat layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // This layout uses the snake-case ID time_row_option for the timeRowOption field, unlike the
      // other IDs here, which match their field names.
      id = R.id.time_row_option;
      TextView timeRowOption = ViewBindings.findChildViewById(rootView, id);
      if (timeRowOption == null) {
        break missingId;
      }

      id = R.id.tvDateLeft;
      TextView tvDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLeft == null) {
        break missingId;
      }

      // The CardView cast runs only after all three lookups succeed, so a root of another class
      // throws ClassCastException here.
      return new LayoutItemTimeCounterOptionBinding((CardView) rootView, layoutMain, timeRowOption,
          tvDateLeft);
    }
    // The failed ID is turned into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
