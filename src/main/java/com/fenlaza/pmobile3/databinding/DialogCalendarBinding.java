/*
 * View-binding holder for the dialog_calendar layout, holding a CalendarView, three views typed
 * only as View, and three text views under a LinearLayout root. inflate loads the layout detached,
 * optionally adds it to the parent, and calls bind. bind checks the seven ids in a fixed order and
 * throws a NullPointerException naming the first one missing. Because date, maxDate and minDate
 * are typed as plain View, the layout may use any view class for them, while the other fields must
 * match their declared classes.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView cvCalenderView;

  /**
   * Typed as plain View, so callers must cast before using anything specific to the view's class.
   */
  @NonNull
  public final View date;

  @NonNull
  public final View maxDate;

  @NonNull
  public final View minDate;

  @NonNull
  public final TextView tvCancelCalendar;

  @NonNull
  public final TextView tvConfirmCalendar;

  @NonNull
  public final TextView tvDisplayDate;

  private DialogCalendarBinding(@NonNull LinearLayout rootView, @NonNull CalendarView cvCalenderView, @NonNull View date, @NonNull View maxDate, @NonNull View minDate, @NonNull TextView tvCancelCalendar, @NonNull TextView tvConfirmCalendar, @NonNull TextView tvDisplayDate) {
    this.rootView = rootView;
    this.cvCalenderView = cvCalenderView;
    this.date = date;
    this.maxDate = maxDate;
    this.minDate = minDate;
    this.tvCancelCalendar = tvCancelCalendar;
    this.tvConfirmCalendar = tvConfirmCalendar;
    this.tvDisplayDate = tvDisplayDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind searches;
    // attaching happens below with addView.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      // addView throws when attachToParent is true and the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so whichever check breaks leaves its id for the error
    // path.
    missingId: {
      id = R.id.cvCalenderView;
      CalendarView cvCalenderView = ViewBindings.findChildViewById(rootView, id);
      if (cvCalenderView == null) {
        break missingId;
      }

      id = R.id.date;
      // No class check applies here beyond View, so this lookup only fails when the id is absent.
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.maxDate;
      View maxDate = ViewBindings.findChildViewById(rootView, id);
      if (maxDate == null) {
        break missingId;
      }

      id = R.id.minDate;
      View minDate = ViewBindings.findChildViewById(rootView, id);
      if (minDate == null) {
        break missingId;
      }

      id = R.id.tvCancelCalendar;
      TextView tvCancelCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCalendar == null) {
        break missingId;
      }

      id = R.id.tvConfirmCalendar;
      TextView tvConfirmCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCalendar == null) {
        break missingId;
      }

      id = R.id.tvDisplayDate;
      TextView tvDisplayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCalendarBinding((LinearLayout) rootView, cvCalenderView, date, maxDate, minDate, tvCancelCalendar, tvConfirmCalendar, tvDisplayDate);
    }
    // For example, a missing minDate produces "Missing required view with ID:
    // <package>:id/minDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
