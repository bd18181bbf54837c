/*
 * Binds icl_date_picker to its date TextView and a trigger view under a LinearLayout root. inflate
 * delegates to bind. bind finds tvDate, then viewLineTrigger, and throws naming the first one
 * missing.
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

public final class IclDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View viewLineTrigger;

  private IclDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.icl_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvDate is missing, viewLineTrigger is not searched and the message names tvDate.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      // Typed as plain View, so any view with this id satisfies the lookup.
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new IclDatePickerBinding((LinearLayout) rootView, tvDate, viewLineTrigger);
    }
    // id holds the failing id when control arrives here by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
