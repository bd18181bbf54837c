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

public final class ItemChildTradeTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemChildTradeTicket;

  private ItemChildTradeTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemChildTradeTicket) {
    this.rootView = rootView;
    this.tvItemChildTradeTicket = tvItemChildTradeTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildTradeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildTradeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_trade_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildTradeTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvItemChildTradeTicket;
      TextView tvItemChildTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildTradeTicket == null) {
        break missingId;
      }

      return new ItemChildTradeTicketBinding((LinearLayout) rootView, tvItemChildTradeTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
