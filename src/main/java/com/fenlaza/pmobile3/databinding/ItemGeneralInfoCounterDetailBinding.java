/*
 * Binds a label and value pair of text views from a general info row to typed fields. The inflate
 * overloads inflate the row and call bind. bind resolves the label before the value and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemGeneralInfoCounterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStockInfo;

  @NonNull
  public final TextView tvStockInfoValue;

  private ItemGeneralInfoCounterDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStockInfo, @NonNull TextView tvStockInfoValue) {
    this.rootView = rootView;
    this.tvStockInfo = tvStockInfo;
    this.tvStockInfoValue = tvStockInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralInfoCounterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned row is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralInfoCounterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. If attachToParent is true, the row is attached
    // by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_general_info_counter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralInfoCounterDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so after a break it names the child that failed.
    // If both are absent, tvStockInfo is reported because it is checked first.
    missingId: {
      id = R.id.tvStockInfo;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      id = R.id.tvStockInfoValue;
      TextView tvStockInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfoValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ItemGeneralInfoCounterDetailBinding((LinearLayout) rootView, tvStockInfo, tvStockInfoValue);
    }
    // The exception carries the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
