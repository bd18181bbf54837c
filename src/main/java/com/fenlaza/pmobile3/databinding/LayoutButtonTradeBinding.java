/*
 * Binds the trade button layout, holding its single TextView under a LinearLayout root. inflate
 * inflates, attaches on request and calls bind, which throws a NullPointerException naming the id
 * when the text view is absent.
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

public final class LayoutButtonTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTrade;

  private LayoutButtonTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTrade) {
    this.rootView = rootView;
    this.tvTrade = tvTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_trade, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException, because attaching needs a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonTradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTrade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      return new LayoutButtonTradeBinding((LinearLayout) rootView, tvTrade);
    }
    // Resolves the id to its resource name for the message; this runs only after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
