/*
 * Exposes the three TextViews of icl_active_status_sbp, held by a LinearLayout root, as final
 * fields. inflate builds the view tree and passes its root to bind. bind resolves the three ids in
 * order and either returns a binding with every field set or throws a NullPointerException naming
 * the first id it could not find.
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

public final class IclActiveStatusSbpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBankAccountNo;

  @NonNull
  public final TextView tvGiroStatus;

  @NonNull
  public final TextView tvStatusValue;

  private IclActiveStatusSbpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBankAccountNo, @NonNull TextView tvGiroStatus, @NonNull TextView tvStatusValue) {
    this.rootView = rootView;
    this.tvBankAccountNo = tvBankAccountNo;
    this.tvGiroStatus = tvGiroStatus;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclActiveStatusSbpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclActiveStatusSbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the attach is done by addView on parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.icl_active_status_sbp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclActiveStatusSbpBinding bind(@NonNull View rootView) {
    int id;
    // Order is tvBankAccountNo, tvGiroStatus, then tvStatusValue; if only tvStatusValue is
    // missing, the first two are found and dropped, and the message names tvStatusValue.
    missingId: {
      id = R.id.tvBankAccountNo;
      TextView tvBankAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountNo == null) {
        break missingId;
      }

      id = R.id.tvGiroStatus;
      TextView tvGiroStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGiroStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new IclActiveStatusSbpBinding((LinearLayout) rootView, tvBankAccountNo, tvGiroStatus, tvStatusValue);
    }
    // Only a break reaches this point, and id then holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
