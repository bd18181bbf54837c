/*
 * Wraps an inflated layout_textview_call_broker view tree, rooted at a CardView, and exposes its
 * single TextView. inflate creates the views and delegates to bind. bind returns a binding only
 * when that TextView is found, and otherwise throws a NullPointerException carrying the missing
 * ID's resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutTextviewCallBrokerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCounterCallBroker;

  private LayoutTextviewCallBrokerBinding(@NonNull CardView rootView, @NonNull TextView tvCounterCallBroker) {
    this.rootView = rootView;
    this.tvCounterCallBroker = tvCounterCallBroker;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextviewCallBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextviewCallBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_textview_call_broker, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextviewCallBrokerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCounterCallBroker;
      TextView tvCounterCallBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterCallBroker == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a CardView throws
      // ClassCastException.
      return new LayoutTextviewCallBrokerBinding((CardView) rootView, tvCounterCallBroker);
    }
    // getResourceName gives the full name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
