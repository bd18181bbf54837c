/*
 * Binds a row of seven text views (tvAsk, tvBVol, tvHigh, tvLow, tvOpen, tvPrevClose and tvSVol)
 * under a LinearLayout root. inflate builds R.layout.layout_column_indices and passes the root to
 * bind; bind can also wrap a root inflated elsewhere. bind resolves the ids in the order listed,
 * stops at the first one not found and throws with its resource name. A binding therefore exists
 * only when all seven are present.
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

public final class LayoutColumnIndicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvBVol;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPrevClose;

  @NonNull
  public final TextView tvSVol;

  /**
   * Private; every argument comes from a successful lookup in bind, so no field is null.
   */
  private LayoutColumnIndicesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAsk, @NonNull TextView tvBVol, @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvOpen, @NonNull TextView tvPrevClose, @NonNull TextView tvSVol) {
    this.rootView = rootView;
    this.tvAsk = tvAsk;
    this.tvBVol = tvBVol;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvOpen = tvOpen;
    this.tvPrevClose = tvPrevClose;
    this.tvSVol = tvSVol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColumnIndicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColumnIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A parent here only provides
    // layout params, and addView below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_column_indices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColumnIndicesBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the throw. For example, with tvLow
    // missing, tvOpen, tvPrevClose and tvSVol are never searched and the message names tvLow.
    missingId: {
      id = R.id.tvAsk;
      TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tvBVol;
      TextView tvBVol = ViewBindings.findChildViewById(rootView, id);
      if (tvBVol == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvPrevClose;
      TextView tvPrevClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevClose == null) {
        break missingId;
      }

      id = R.id.tvSVol;
      TextView tvSVol = ViewBindings.findChildViewById(rootView, id);
      if (tvSVol == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new LayoutColumnIndicesBinding((LinearLayout) rootView, tvAsk, tvBVol, tvHigh, tvLow, tvOpen, tvPrevClose, tvSVol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
