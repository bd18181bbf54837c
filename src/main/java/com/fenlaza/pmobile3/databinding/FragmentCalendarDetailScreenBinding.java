/*
 * Gives typed access to the views of the fragment_calendar_detail_screen layout. inflate builds
 * the tree and calls bind, which finds nine required children by id, wraps three included views
 * with LayoutCalendarTimeItemBinding, and passes all of them to the private constructor. A
 * returned instance therefore holds every view; when any is absent, bind throws instead.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCalendarDetailScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iclActualCalendar, iclConCenSusCalendar and iclPreviousCalendar share one binding class but
   * are separate instances over different include roots, so the same field name on each refers to
   * a different view.
   */
  @NonNull
  public final LayoutCalendarTimeItemBinding iclActualCalendar;

  @NonNull
  public final LayoutCalendarTimeItemBinding iclConCenSusCalendar;

  @NonNull
  public final LayoutCalendarTimeItemBinding iclPreviousCalendar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvTransactionHistoryDate;

  /**
   * The WebView is only held here; nothing in this class configures or loads it.
   */
  @NonNull
  public final WebView webViewCalendarDetail;

  private FragmentCalendarDetailScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutCalendarTimeItemBinding iclActualCalendar, @NonNull LayoutCalendarTimeItemBinding iclConCenSusCalendar, @NonNull LayoutCalendarTimeItemBinding iclPreviousCalendar, @NonNull ImageView imageBack, @NonNull ImageView ivCountryFlag, @NonNull TextView tvMarketName, @NonNull TextView tvNextTime, @NonNull TextView tvTransactionHistoryDate, @NonNull WebView webViewCalendarDetail) {
    this.rootView = rootView;
    this.iclActualCalendar = iclActualCalendar;
    this.iclConCenSusCalendar = iclConCenSusCalendar;
    this.iclPreviousCalendar = iclPreviousCalendar;
    this.imageBack = imageBack;
    this.ivCountryFlag = ivCountryFlag;
    this.tvMarketName = tvMarketName;
    this.tvNextTime = tvNextTime;
    this.tvTransactionHistoryDate = tvTransactionHistoryDate;
    this.webViewCalendarDetail = webViewCalendarDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed to the inflater, parent only provides layout params; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarDetailScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id at the first missing view; if
    // iclPreviousCalendar is absent, the first two includes are already wrapped, the six later
    // lookups are skipped and the message names iclPreviousCalendar.
    missingId: {
      id = R.id.iclActualCalendar;
      View iclActualCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iclActualCalendar == null) {
        break missingId;
      }
      // Each include is wrapped only after its null check, so the nested bind never receives null;
      // any exception it raises propagates out of this method.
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

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tvNextTime;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistoryDate;
      TextView tvTransactionHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistoryDate == null) {
        break missingId;
      }

      id = R.id.webViewCalendarDetail;
      WebView webViewCalendarDetail = ViewBindings.findChildViewById(rootView, id);
      if (webViewCalendarDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout.
      return new FragmentCalendarDetailScreenBinding((LinearLayout) rootView, binding_iclActualCalendar, binding_iclConCenSusCalendar, binding_iclPreviousCalendar, imageBack, ivCountryFlag, tvMarketName, tvNextTime, tvTransactionHistoryDate, webViewCalendarDetail);
    }
    // getResourceName turns id into its package:type/entry name, so the exception shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
