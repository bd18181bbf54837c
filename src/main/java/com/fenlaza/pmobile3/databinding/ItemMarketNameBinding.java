/*
 * Binds the item_market_name layout, a LinearLayout root with one required TextView, tvMarketName,
 * and fails with a NullPointerException naming that id if it is absent.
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

public final class ItemMarketNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarketName;

  /**
   * Only bind calls this, after the lookup has succeeded.
   */
  private ItemMarketNameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarketName) {
    this.rootView = rootView;
    this.tvMarketName = tvMarketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_market_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemMarketNameBinding((LinearLayout) rootView, tvMarketName);
    }
    // Reached only when tvMarketName was not found, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
