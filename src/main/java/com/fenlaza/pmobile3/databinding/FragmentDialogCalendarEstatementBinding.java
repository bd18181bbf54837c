/*
 * Binds the e-statement calendar dialog layout to typed fields under a LinearLayoutCompat root.
 * The fields cover a ConstraintLayout, a CalendarView, two WheelPicker views, a LinearLayout named
 * wheelPickerEstatement, and four text views. Both inflate overloads end in bind, which requires
 * all nine views and throws, naming the first one absent in declaration order.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.fenlaza.pmobile3.R;

public final class FragmentDialogCalendarEstatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout ctDaily;

  @NonNull
  public final CalendarView cvCalenderView;

  @NonNull
  public final TextView tvCancelCalendar;

  @NonNull
  public final TextView tvConfirmCalendar;

  @NonNull
  public final TextView tvDisplayDate;

  @NonNull
  public final TextView tvDisplayMonthly;

  /**
   * Held as a plain LinearLayout despite its name. The two WheelPicker fields are looked up
   * separately by their own IDs, not through it.
   */
  @NonNull
  public final LinearLayout wheelPickerEstatement;

  /**
   * If the view under this ID is not a WheelPicker, the assignment in bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final WheelPicker wheelPickerMonth;

  @NonNull
  public final WheelPicker wheelPickerYear;

  private FragmentDialogCalendarEstatementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout ctDaily, @NonNull CalendarView cvCalenderView,
      @NonNull TextView tvCancelCalendar, @NonNull TextView tvConfirmCalendar,
      @NonNull TextView tvDisplayDate, @NonNull TextView tvDisplayMonthly,
      @NonNull LinearLayout wheelPickerEstatement, @NonNull WheelPicker wheelPickerMonth,
      @NonNull WheelPicker wheelPickerYear) {
    // The constructor is private and fed only by bind, so each field is set once and is never
    // null.
    this.rootView = rootView;
    this.ctDaily = ctDaily;
    this.cvCalenderView = cvCalenderView;
    this.tvCancelCalendar = tvCancelCalendar;
    this.tvConfirmCalendar = tvConfirmCalendar;
    this.tvDisplayDate = tvDisplayDate;
    this.tvDisplayMonthly = tvDisplayMonthly;
    this.wheelPickerEstatement = wheelPickerEstatement;
    this.wheelPickerMonth = wheelPickerMonth;
    this.wheelPickerYear = wheelPickerYear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCalendarEstatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCalendarEstatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; with attachToParent true, a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_calendar_estatement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCalendarEstatementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run from ctDaily through wheelPickerYear. The first null breaks here to the throw,
    // leaving id at that view's ID.
    missingId: {
      id = R.id.ctDaily;
      ConstraintLayout ctDaily = ViewBindings.findChildViewById(rootView, id);
      if (ctDaily == null) {
        break missingId;
      }

      id = R.id.cvCalenderView;
      CalendarView cvCalenderView = ViewBindings.findChildViewById(rootView, id);
      if (cvCalenderView == null) {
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

      id = R.id.tvDisplayMonthly;
      TextView tvDisplayMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayMonthly == null) {
        break missingId;
      }

      id = R.id.wheelPickerEstatement;
      LinearLayout wheelPickerEstatement = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerEstatement == null) {
        break missingId;
      }

      id = R.id.wheelPickerMonth;
      WheelPicker wheelPickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerMonth == null) {
        break missingId;
      }

      id = R.id.wheelPickerYear;
      WheelPicker wheelPickerYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerYear == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new FragmentDialogCalendarEstatementBinding((LinearLayoutCompat) rootView, ctDaily,
          cvCalenderView, tvCancelCalendar, tvConfirmCalendar, tvDisplayDate, tvDisplayMonthly,
          wheelPickerEstatement, wheelPickerMonth, wheelPickerYear);
    }
    // Example: if wheelPickerMonth is absent, the seven earlier views are found, id stays at
    // R.id.wheelPickerMonth, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
