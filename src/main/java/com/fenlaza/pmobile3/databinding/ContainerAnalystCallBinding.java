/*
 * Gives typed access to a card of four TextViews: market, name, buy or sell status and target
 * value, under a LinearLayout root. Every way of creating the holder goes through bind, which
 * resolves the four views by id in declaration order. It then either returns a holder whose fields
 * are all non-null or throws naming the first missing id. The holder keeps no mutable state;
 * callers set text directly on the exposed views.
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

public final class ContainerAnalystCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnalystCardMarket;

  @NonNull
  public final TextView tvAnalystCardName;

  @NonNull
  public final TextView tvBuySellStatus;

  @NonNull
  public final TextView tvValueTarget;

  private ContainerAnalystCallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnalystCardMarket, @NonNull TextView tvAnalystCardName, @NonNull TextView tvBuySellStatus, @NonNull TextView tvValueTarget) {
    this.rootView = rootView;
    this.tvAnalystCardMarket = tvAnalystCardMarket;
    this.tvAnalystCardName = tvAnalystCardName;
    this.tvBuySellStatus = tvBuySellStatus;
    this.tvValueTarget = tvValueTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAnalystCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to the parent after inflation; the parent must
   * then be non-null. With false, the parent only shapes the layout params and the caller adds the
   * root later.
   */
  @NonNull
  public static ContainerAnalystCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_analyst_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerAnalystCallBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before each lookup, so after a break it identifies exactly the
    // view that failed; adding a lookup without updating id first would report the wrong name.
    missingId: {
      id = R.id.tvAnalystCardMarket;
      TextView tvAnalystCardMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystCardMarket == null) {
        break missingId;
      }

      id = R.id.tvAnalystCardName;
      TextView tvAnalystCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystCardName == null) {
        break missingId;
      }

      id = R.id.tvBuySellStatus;
      TextView tvBuySellStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySellStatus == null) {
        break missingId;
      }

      id = R.id.tvValueTarget;
      // Last lookup: if only tvValueTarget is absent, the first three succeed and the exception
      // names R.id.tvValueTarget's resource.
      TextView tvValueTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTarget == null) {
        break missingId;
      }

      // The root is cast, not searched, so the layout must use a LinearLayout as its top element.
      return new ContainerAnalystCallBinding((LinearLayout) rootView, tvAnalystCardMarket, tvAnalystCardName, tvBuySellStatus, tvValueTarget);
    }
    // getResourceName turns the int id into its package:type/entry name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
