/*
 * Binds a layout of three text views. bind finds the three views by id under the inflated
 * R.layout.layout_cpf_alert_account root and wraps them with that root, or throws a
 * NullPointerException naming the first id it cannot find.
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

public final class LayoutCpfAlertAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValueCPFOA;

  @NonNull
  public final TextView tvValueCPFSA;

  @NonNull
  public final TextView tvValueSRSIA;

  /**
   * Only bind calls this, after confirming that all three views exist.
   */
  private LayoutCpfAlertAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValueCPFOA, @NonNull TextView tvValueCPFSA, @NonNull TextView tvValueSRSIA) {
    this.rootView = rootView;
    this.tvValueCPFOA = tvValueCPFOA;
    this.tvValueCPFSA = tvValueCPFSA;
    this.tvValueSRSIA = tvValueSRSIA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpfAlertAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpfAlertAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than the parent. The optional parent
    // serves only for layout parameters, and attaching happens next.
    View root = inflater.inflate(R.layout.layout_cpf_alert_account, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpfAlertAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. A break therefore leaves the missing view's id here for
    // the message below; for example, a missing tvValueCPFSA stops the lookup before tvValueSRSIA
    // is checked.
    missingId: {
      id = R.id.tvValueCPFOA;
      TextView tvValueCPFOA = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCPFOA == null) {
        break missingId;
      }

      id = R.id.tvValueCPFSA;
      TextView tvValueCPFSA = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCPFSA == null) {
        break missingId;
      }

      id = R.id.tvValueSRSIA;
      TextView tvValueSRSIA = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSRSIA == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new LayoutCpfAlertAccountBinding((LinearLayout) rootView, tvValueCPFOA, tvValueCPFSA, tvValueSRSIA);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
