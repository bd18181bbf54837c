/*
 * Binds the LinearLayout root of layout_btn_trade_ticket to its single text view, resolving it
 * once in bind; both inflate overloads delegate to bind.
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

public final class LayoutBtnTradeTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOutLineTradeTicket;

  private LayoutBtnTradeTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOutLineTradeTicket) {
    this.rootView = rootView;
    this.btnOutLineTradeTicket = btnOutLineTradeTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtnTradeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. addView runs only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static LayoutBtnTradeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_btn_trade_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnTradeTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If it is absent, id keeps R.id.btnOutLineTradeTicket for the
      // error message.
      id = R.id.btnOutLineTradeTicket;
      TextView btnOutLineTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnOutLineTradeTicket == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not the LinearLayout root.
      return new LayoutBtnTradeTicketBinding((LinearLayout) rootView, btnOutLineTradeTicket);
    }
    // Reached only when the single lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
