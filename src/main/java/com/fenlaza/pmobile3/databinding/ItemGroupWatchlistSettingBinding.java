/*
 * Binds the edit icon and the name text view of a watchlist group settings row to typed fields.
 * The inflate overloads inflate the row and call bind, which resolves the image before the text
 * and throws a NullPointerException naming the first one missing.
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

public final class ItemGroupWatchlistSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView. A view with this ID of another type fails with ClassCastException when the
   * lookup result is assigned.
   */
  @NonNull
  public final ImageView imgEditGroup;

  @NonNull
  public final TextView tvNameWatchList;

  private ItemGroupWatchlistSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEditGroup, @NonNull TextView tvNameWatchList) {
    this.rootView = rootView;
    this.imgEditGroup = imgEditGroup;
    this.tvNameWatchList = tvNameWatchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupWatchlistSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupWatchlistSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs first. addView then attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_group_watchlist_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupWatchlistSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the absent view. If both are missing,
    // imgEditGroup is reported because it is checked first.
    missingId: {
      id = R.id.imgEditGroup;
      ImageView imgEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgEditGroup == null) {
        break missingId;
      }

      id = R.id.tvNameWatchList;
      TextView tvNameWatchList = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWatchList == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemGroupWatchlistSettingBinding((LinearLayout) rootView, imgEditGroup, tvNameWatchList);
    }
    // The exception names the resource entry rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
