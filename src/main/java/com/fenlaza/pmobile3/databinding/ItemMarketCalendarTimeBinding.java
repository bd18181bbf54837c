/*
 * Binds the item_market_calendar_time layout. Three of its fields are nested
 * LayoutCalendarTimeItemBinding objects built from included sub-layouts, and the other four are
 * plain views. bind checks each id in a fixed order and binds each include as soon as its root is
 * found. It constructs the object only when all seven are present; otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemMarketCalendarTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three include fields share one binding type, so they are told apart only by which id they
   * were found under.
   */
  @NonNull
  public final LayoutCalendarTimeItemBinding iclActualCalendar;

  @NonNull
  public final LayoutCalendarTimeItemBinding iclConCenSusCalendar;

  @NonNull
  public final LayoutCalendarTimeItemBinding iclPreviousCalendar;

  @NonNull
  public final ImageView ivCountryFlag;

  /**
   * Typed as plain View, so any view class the layout uses for this id is accepted, with no cast
   * to a subclass.
   */
  @NonNull
  public final View ivDotTimeCalender;

  @NonNull
  public final TextView tvMarketCalendarTime;

  @NonNull
  public final TextView tvMarketName;

  /**
   * Private; bind is the only caller and supplies the nested bindings already built.
   */
  private ItemMarketCalendarTimeBinding(@NonNull LinearLayout rootView, @NonNull LayoutCalendarTimeItemBinding iclActualCalendar, @NonNull LayoutCalendarTimeItemBinding iclConCenSusCalendar, @NonNull LayoutCalendarTimeItemBinding iclPreviousCalendar, @NonNull ImageView ivCountryFlag, @NonNull View ivDotTimeCalender, @NonNull TextView tvMarketCalendarTime, @NonNull TextView tvMarketName) {
    this.rootView = rootView;
    this.iclActualCalendar = iclActualCalendar;
    this.iclConCenSusCalendar = iclConCenSusCalendar;
    this.iclPreviousCalendar = iclPreviousCalendar;
    this.ivCountryFlag = ivCountryFlag;
    this.ivDotTimeCalender = ivDotTimeCalender;
    this.tvMarketCalendarTime = tvMarketCalendarTime;
    this.tvMarketName = tvMarketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketCalendarTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketCalendarTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the root is returned rather than the parent; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_market_calendar_time, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketCalendarTimeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below lands after this block with id set to the view that was not
    // found.
    missingId: {
      id = R.id.iclActualCalendar;
      // The include's root is fetched as a plain View because it is only handed on to the nested
      // binding.
      View iclActualCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iclActualCalendar == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found and before the next id is checked,
      // so any exception it raises leaves this method before the remaining lookups.
      LayoutCalendarTimeItemBinding binding_iclActualCalendar = LayoutCalendarTimeItemBinding.bind(iclActualCalendar);

      id = R.id.iclConCenSusCalendar;
      View iclConCenSusCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iclConCenSusCalendar == null) {
        break missingId;
      }
      LayoutCalendarTimeItemBinding binding_iclConCenSusCalendar = LayoutCalendarTimeItemBinding.bind(iclConCenSusCalendar);

      id = R.id.iclPreviousCalendar;
      View iclPreviousCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iclPreviousCalendar == null) {
        break missingId;
      }
      LayoutCalendarTimeItemBinding binding_iclPreviousCalendar = LayoutCalendarTimeItemBinding.bind(iclPreviousCalendar);

      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivDotTimeCalender;
      View ivDotTimeCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivDotTimeCalender == null) {
        break missingId;
      }

      id = R.id.tvMarketCalendarTime;
      TextView tvMarketCalendarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCalendarTime == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element, or a ClassCastException is thrown.
      return new ItemMarketCalendarTimeBinding((LinearLayout) rootView, binding_iclActualCalendar, binding_iclConCenSusCalendar, binding_iclPreviousCalendar, ivCountryFlag, ivDotTimeCalender, tvMarketCalendarTime, tvMarketName);
    }
    // Example: if iclPreviousCalendar and tvMarketName are both absent, iclPreviousCalendar is
    // checked third, so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
