/*
 * Wraps the popup_history_date layout, whose LinearLayout root must contain a ListView with the ID
 * popupHistoryDate. The inflate methods funnel into bind, which returns a binding only when that
 * one view is found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class PopupHistoryDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView popupHistoryDate;

  private PopupHistoryDateBinding(@NonNull LinearLayout rootView, @NonNull ListView popupHistoryDate) {
    this.rootView = rootView;
    this.popupHistoryDate = popupHistoryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child, the error path can report just R.id.popupHistoryDate, resolved
   * to its resource name.
   */
  @NonNull
  public static PopupHistoryDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popupHistoryDate;
      ListView popupHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (popupHistoryDate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new PopupHistoryDateBinding((LinearLayout) rootView, popupHistoryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
