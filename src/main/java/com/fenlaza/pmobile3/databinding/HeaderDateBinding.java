/*
 * Binds the header_date layout to its calendar ImageView, currency Spinner and date TextView, all
 * held by a LinearLayout root. The inflate overloads route through bind. bind fetches each child
 * by id in order and throws when one is missing, so a returned binding never holds a null view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class HeaderDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCalendar;

  @NonNull
  public final Spinner spTotalCurrency;

  @NonNull
  public final TextView tvDate;

  private HeaderDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCalendar, @NonNull Spinner spTotalCurrency, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.imvCalendar = imvCalendar;
    this.spTotalCurrency = spTotalCurrency;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView after inflation rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; if spTotalCurrency is missing, the imvCalendar already
    // found is discarded and id still holds R.id.spTotalCurrency for the message.
    missingId: {
      id = R.id.imvCalendar;
      ImageView imvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imvCalendar == null) {
        break missingId;
      }

      id = R.id.spTotalCurrency;
      Spinner spTotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spTotalCurrency == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderDateBinding((LinearLayout) rootView, imvCalendar, spTotalCurrency, tvDate);
    }
    // Reached only via a break; the message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
