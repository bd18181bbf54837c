/*
 * Binds a layout of four text views. inflate builds R.layout.layout_custody_fee and passes the
 * root to bind. bind finds each view by id in a fixed order and returns a binding holding them
 * with the root, or throws a NullPointerException naming the first missing id.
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

public final class LayoutCustodyFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCustodyFee;

  @NonNull
  public final TextView tvSettleAmt;

  /**
   * Declared as a TextView. The lookup in bind casts to TextView on assignment, so an id on an
   * incompatible widget type would throw ClassCastException.
   */
  @NonNull
  public final TextView tvView;

  private LayoutCustodyFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurrency, @NonNull TextView tvCustodyFee, @NonNull TextView tvSettleAmt, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvCurrency = tvCurrency;
    this.tvCustodyFee = tvCustodyFee;
    this.tvSettleAmt = tvSettleAmt;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustodyFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustodyFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Inflating with attachToRoot false makes
    // inflate return the inflated root that bind needs.
    View root = inflater.inflate(R.layout.layout_custody_fee, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustodyFeeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit. Any null lookup breaks past the constructor call, with
    // id still naming the view that was not found.
    missingId: {
      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvCustodyFee;
      TextView tvCustodyFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCustodyFee == null) {
        break missingId;
      }

      id = R.id.tvSettleAmt;
      TextView tvSettleAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleAmt == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout for the cast
      // to succeed.
      return new LayoutCustodyFeeBinding((LinearLayout) rootView, tvCurrency, tvCustodyFee, tvSettleAmt, tvView);
    }
    // Turns the numeric id into a resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
