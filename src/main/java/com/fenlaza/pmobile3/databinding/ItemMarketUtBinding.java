/*
 * Binds the item_market_ut layout, a LinearLayout root with one required TextView, tvUtTabName,
 * and throws a NullPointerException naming that id if it is missing.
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

public final class ItemMarketUtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUtTabName;

  /**
   * bind is the only caller, after its lookup succeeds.
   */
  private ItemMarketUtBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUtTabName) {
    this.rootView = rootView;
    this.tvUtTabName = tvUtTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketUtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketUtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_market_ut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketUtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvUtTabName;
      TextView tvUtTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvUtTabName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element.
      return new ItemMarketUtBinding((LinearLayout) rootView, tvUtTabName);
    }
    // Only one lookup exists, so id here is always tvUtTabName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
