/*
 * Binds the countdown timer layout, five units from months down to seconds, each with a container,
 * an indicator view and a label/value text pair, to typed fields. Callers get an instance from one
 * of the two inflate overloads or from bind on an already inflated view, and every path ends in
 * bind. bind looks up each required view by ID, in a fixed order, inside a labeled block. The
 * first lookup that returns null exits the block and throws with that view's resource name, so a
 * binding is never built with a null field.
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

public final class LayoutCountdownTimerBinding implements ViewBinding {
  /**
   * The root view; bind stores the same ConstraintLayout object here and in
   * containerCountDownTimer, so getRoot() and that field refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout containerCountDownTimer;

  /**
   * One container per time unit. All five are required children, and a missing one makes bind
   * throw rather than leave the field null.
   */
  @NonNull
  public final ConstraintLayout containerDays;

  @NonNull
  public final ConstraintLayout containerHours;

  @NonNull
  public final ConstraintLayout containerMins;

  @NonNull
  public final ConstraintLayout containerMonths;

  @NonNull
  public final ConstraintLayout containerSecs;

  /**
   * Declared as plain View, so any view type in the layout satisfies the lookup for these
   * indicators.
   */
  @NonNull
  public final View indicatorDays;

  @NonNull
  public final View indicatorHours;

  @NonNull
  public final View indicatorMins;

  @NonNull
  public final View indicatorMonths;

  @NonNull
  public final View indicatorSecs;

  /**
   * Each unit has a label TextView and a value TextView, and each one is looked up separately by
   * its own ID.
   */
  @NonNull
  public final TextView tvDaysLabel;

  @NonNull
  public final TextView tvDaysValue;

  @NonNull
  public final TextView tvHoursLabel;

  @NonNull
  public final TextView tvHoursValue;

  @NonNull
  public final TextView tvMinsLabel;

  @NonNull
  public final TextView tvMinsValue;

  @NonNull
  public final TextView tvMonthsLabel;

  @NonNull
  public final TextView tvMonthsValue;

  @NonNull
  public final TextView tvSecsLabel;

  @NonNull
  public final TextView tvSecsValue;

  /**
   * Private so that instances come only from bind, after every field has been checked for null.
   */
  private LayoutCountdownTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCountDownTimer, @NonNull ConstraintLayout containerDays,
      @NonNull ConstraintLayout containerHours, @NonNull ConstraintLayout containerMins,
      @NonNull ConstraintLayout containerMonths, @NonNull ConstraintLayout containerSecs,
      @NonNull View indicatorDays, @NonNull View indicatorHours, @NonNull View indicatorMins,
      @NonNull View indicatorMonths, @NonNull View indicatorSecs, @NonNull TextView tvDaysLabel,
      @NonNull TextView tvDaysValue, @NonNull TextView tvHoursLabel, @NonNull TextView tvHoursValue,
      @NonNull TextView tvMinsLabel, @NonNull TextView tvMinsValue, @NonNull TextView tvMonthsLabel,
      @NonNull TextView tvMonthsValue, @NonNull TextView tvSecsLabel,
      @NonNull TextView tvSecsValue) {
    this.rootView = rootView;
    this.containerCountDownTimer = containerCountDownTimer;
    this.containerDays = containerDays;
    this.containerHours = containerHours;
    this.containerMins = containerMins;
    this.containerMonths = containerMonths;
    this.containerSecs = containerSecs;
    this.indicatorDays = indicatorDays;
    this.indicatorHours = indicatorHours;
    this.indicatorMins = indicatorMins;
    this.indicatorMonths = indicatorMonths;
    this.indicatorSecs = indicatorSecs;
    this.tvDaysLabel = tvDaysLabel;
    this.tvDaysValue = tvDaysValue;
    this.tvHoursLabel = tvHoursLabel;
    this.tvHoursValue = tvHoursValue;
    this.tvMinsLabel = tvMinsLabel;
    this.tvMinsValue = tvMinsValue;
    this.tvMonthsLabel = tvMonthsLabel;
    this.tvMonthsValue = tvMonthsValue;
    this.tvSecsLabel = tvSecsLabel;
    this.tvSecsValue = tvSecsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_* attributes are not applied until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater generate LayoutParams from that parent without
    // attaching; attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownTimerBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails here with ClassCastException, before any ID
    // lookup runs.
    ConstraintLayout containerCountDownTimer = (ConstraintLayout) rootView;

    // Declared outside the labeled block so the error path after it can still read the ID of the
    // lookup that failed.
    int id;
    // Each break leaves this block early and skips the return, so control falls through to the
    // code that builds the error message.
    missingId: {
      // The order of these lookups decides which ID is reported: if both containerHours and
      // tvSecsValue were missing, the message would name containerHours, because its check comes
      // first.
      id = R.id.containerDays;
      ConstraintLayout containerDays = ViewBindings.findChildViewById(rootView, id);
      if (containerDays == null) {
        break missingId;
      }

      id = R.id.containerHours;
      ConstraintLayout containerHours = ViewBindings.findChildViewById(rootView, id);
      if (containerHours == null) {
        break missingId;
      }

      id = R.id.containerMins;
      ConstraintLayout containerMins = ViewBindings.findChildViewById(rootView, id);
      if (containerMins == null) {
        break missingId;
      }

      id = R.id.containerMonths;
      ConstraintLayout containerMonths = ViewBindings.findChildViewById(rootView, id);
      if (containerMonths == null) {
        break missingId;
      }

      id = R.id.containerSecs;
      ConstraintLayout containerSecs = ViewBindings.findChildViewById(rootView, id);
      if (containerSecs == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the declared type, so a view of the
      // wrong class would fail with ClassCastException rather than with the missing-ID message.
      id = R.id.indicatorDays;
      View indicatorDays = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDays == null) {
        break missingId;
      }

      id = R.id.indicatorHours;
      View indicatorHours = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHours == null) {
        break missingId;
      }

      id = R.id.indicatorMins;
      View indicatorMins = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMins == null) {
        break missingId;
      }

      id = R.id.indicatorMonths;
      View indicatorMonths = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMonths == null) {
        break missingId;
      }

      id = R.id.indicatorSecs;
      View indicatorSecs = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSecs == null) {
        break missingId;
      }

      id = R.id.tvDaysLabel;
      TextView tvDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLabel == null) {
        break missingId;
      }

      id = R.id.tvDaysValue;
      TextView tvDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysValue == null) {
        break missingId;
      }

      id = R.id.tvHoursLabel;
      TextView tvHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursLabel == null) {
        break missingId;
      }

      id = R.id.tvHoursValue;
      TextView tvHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursValue == null) {
        break missingId;
      }

      id = R.id.tvMinsLabel;
      TextView tvMinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinsLabel == null) {
        break missingId;
      }

      id = R.id.tvMinsValue;
      TextView tvMinsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinsValue == null) {
        break missingId;
      }

      id = R.id.tvMonthsLabel;
      TextView tvMonthsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthsLabel == null) {
        break missingId;
      }

      id = R.id.tvMonthsValue;
      TextView tvMonthsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthsValue == null) {
        break missingId;
      }

      id = R.id.tvSecsLabel;
      TextView tvSecsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecsLabel == null) {
        break missingId;
      }

      id = R.id.tvSecsValue;
      TextView tvSecsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecsValue == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as containerCountDownTimer,
      // which was cast from the same object above.
      return new LayoutCountdownTimerBinding((ConstraintLayout) rootView,
          containerCountDownTimer, containerDays, containerHours, containerMins, containerMonths,
          containerSecs, indicatorDays, indicatorHours, indicatorMins, indicatorMonths,
          indicatorSecs, tvDaysLabel, tvDaysValue, tvHoursLabel, tvHoursValue, tvMinsLabel,
          tvMinsValue, tvMonthsLabel, tvMonthsValue, tvSecsLabel, tvSecsValue);
    }
    // Reached only through a break, so id still holds the ID that returned null. getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
