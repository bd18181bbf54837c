/*
 * Binds the single EditText of the trade-ticket edit layout, with a LinearLayout as root. inflate
 * creates the tree and forwards it to bind. bind finds edtTradeTicket by id and, if it is absent,
 * throws a NullPointerException carrying that id's resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutEdtTradeTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTradeTicket;

  private LayoutEdtTradeTicketBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtTradeTicket) {
    this.rootView = rootView;
    this.edtTradeTicket = edtTradeTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEdtTradeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEdtTradeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. When attachToParent is
    // true, the view is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_edt_trade_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEdtTradeTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edtTradeTicket;
      EditText edtTradeTicket = ViewBindings.findChildViewById(rootView, id);
      if (edtTradeTicket == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, such as a view
      // from another layout that happens to contain an edtTradeTicket child.
      return new LayoutEdtTradeTicketBinding((LinearLayout) rootView, edtTradeTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
