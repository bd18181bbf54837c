/*
 * Binds item_ut_column_data, a LinearLayout row of seven text views, to typed fields. The row
 * holds a date, tvIndNav and return figures over several periods. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves the seven views one after another in a fixed
 * order and constructs the binding only after the last one succeeds. Any miss ends the search and
 * raises NullPointerException naming that id.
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

public final class ItemUtColumnDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIndNav;

  @NonNull
  public final TextView tvOneDayReturn;

  @NonNull
  public final TextView tvOneMonthReturn;

  @NonNull
  public final TextView tvOneWeekReturn;

  @NonNull
  public final TextView tvOneYearReturn;

  @NonNull
  public final TextView tvThreeYearReturn;

  private ItemUtColumnDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvIndNav, @NonNull TextView tvOneDayReturn, @NonNull TextView tvOneMonthReturn, @NonNull TextView tvOneWeekReturn, @NonNull TextView tvOneYearReturn, @NonNull TextView tvThreeYearReturn) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvIndNav = tvIndNav;
    this.tvOneDayReturn = tvOneDayReturn;
    this.tvOneMonthReturn = tvOneMonthReturn;
    this.tvOneWeekReturn = tvOneWeekReturn;
    this.tvOneYearReturn = tvOneYearReturn;
    this.tvThreeYearReturn = tvThreeYearReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUtColumnDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtColumnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call does no attaching, because it would then return parent instead of the new
    // row. addView attaches afterwards when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ut_column_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUtColumnDataBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order tvDate, tvIndNav, tvOneDayReturn, tvOneMonthReturn, tvOneWeekReturn,
    // tvOneYearReturn, tvThreeYearReturn. If tvOneMonthReturn and tvThreeYearReturn are both
    // absent, the first three succeed, the fourth breaks, and the message names only
    // tvOneMonthReturn.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIndNav;
      TextView tvIndNav = ViewBindings.findChildViewById(rootView, id);
      if (tvIndNav == null) {
        break missingId;
      }

      id = R.id.tvOneDayReturn;
      TextView tvOneDayReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayReturn == null) {
        break missingId;
      }

      id = R.id.tvOneMonthReturn;
      TextView tvOneMonthReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonthReturn == null) {
        break missingId;
      }

      id = R.id.tvOneWeekReturn;
      TextView tvOneWeekReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneWeekReturn == null) {
        break missingId;
      }

      id = R.id.tvOneYearReturn;
      TextView tvOneYearReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearReturn == null) {
        break missingId;
      }

      id = R.id.tvThreeYearReturn;
      TextView tvThreeYearReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeYearReturn == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout with a different root type fails here with
      // ClassCastException even after all seven lookups succeeded.
      return new ItemUtColumnDataBinding((LinearLayout) rootView, tvDate, tvIndNav, tvOneDayReturn, tvOneMonthReturn, tvOneWeekReturn, tvOneYearReturn, tvThreeYearReturn);
    }
    // getResourceName gives the full name in package:type/entry form. For the case above, the
    // message reads Missing required view with ID: com.fenlaza.pmobile3:id/tvOneMonthReturn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
