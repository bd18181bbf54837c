/*
 * Wraps the dialog_wheel_date_picker layout: a LinearLayout root holding cancel and confirm
 * TextViews, a title TextView and a WheelDatePicker from the app's wheelpicker package. The
 * inflate methods create the view tree and pass its root to bind. bind resolves the four children
 * in a fixed order and returns a binding only when all are found; a missing one raises
 * NullPointerException naming its resource.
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
import com.fenlaza.pmobile3.utils.wheelpicker.view.WheelDatePicker;

public final class DialogWheelDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final WheelDatePicker wdpSelectDate;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private DialogWheelDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView tvSelectDate, @NonNull WheelDatePicker wdpSelectDate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvSelectDate = tvSelectDate;
    this.wdpSelectDate = wdpSelectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params; the addView below does
    // the attaching and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wheel_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check and breaks out of this labeled block
    // on failure, so the code after the block knows which view was missing; a layout without
    // wdpSelectDate passes three checks and leaves id at R.id.wdpSelectDate.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.wdpSelectDate;
      WheelDatePicker wdpSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (wdpSelectDate == null) {
        break missingId;
      }

      return new DialogWheelDatePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvSelectDate, wdpSelectDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
