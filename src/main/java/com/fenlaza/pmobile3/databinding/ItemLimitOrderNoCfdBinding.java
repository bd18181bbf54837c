/*
 * Provides typed access to the item_limit_order_no_cfd layout, a LinearLayout root with one
 * TextView, tvLimitOrderNoCFD. The one-argument inflate passes a null parent and no attachment to
 * the three-argument form, which inflates the layout and hands its root to bind. bind looks the
 * text view up and throws a NullPointerException naming the missing resource if it is absent.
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

public final class ItemLimitOrderNoCfdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLimitOrderNoCFD;

  private ItemLimitOrderNoCfdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLimitOrderNoCFD) {
    this.rootView = rootView;
    this.tvLimitOrderNoCFD = tvLimitOrderNoCFD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitOrderNoCfdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitOrderNoCfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_limit_order_no_cfd, parent, false);
    // With a null parent and attachToParent true, addView throws NullPointerException, so
    // attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitOrderNoCfdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLimitOrderNoCFD;
      TextView tvLimitOrderNoCFD = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitOrderNoCFD == null) {
        break missingId;
      }

      return new ItemLimitOrderNoCfdBinding((LinearLayout) rootView, tvLimitOrderNoCFD);
    }
    // The name is resolved through rootView's own Resources, so the message shows the
    // package-qualified resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
