/*
 * Exposes four text views from a LinearLayout-rooted layout so callers can fill them without
 * repeated searches. inflate creates the tree and calls bind. bind looks up the four ids in order
 * and stops at the first absent one, throwing a NullPointerException with its resource name. The
 * fields are final and set only by the private constructor, which bind reaches only after every
 * lookup succeeds.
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

public final class IclTransactionHistoryControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields are TextViews. A view with a matching id but another type fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TextView tvCloseOpenPriceRealized;

  @NonNull
  public final TextView tvCloseUnitPrice;

  @NonNull
  public final TextView tvNameFirstRightRealized;

  @NonNull
  public final TextView tvTransHistoryControlDesc;

  private IclTransactionHistoryControlBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCloseOpenPriceRealized, @NonNull TextView tvCloseUnitPrice, @NonNull TextView tvNameFirstRightRealized, @NonNull TextView tvTransHistoryControlDesc) {
    this.rootView = rootView;
    this.tvCloseOpenPriceRealized = tvCloseOpenPriceRealized;
    this.tvCloseUnitPrice = tvCloseUnitPrice;
    this.tvNameFirstRightRealized = tvNameFirstRightRealized;
    this.tvTransHistoryControlDesc = tvTransHistoryControlDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclTransactionHistoryControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclTransactionHistoryControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root for bind. The parent only
    // supplies layout params, and addView attaches the root afterwards when requested.
    View root = inflater.inflate(R.layout.icl_transaction_history_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclTransactionHistoryControlBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if the first two views are found but
    // tvNameFirstRightRealized is not, the break leaves id equal to R.id.tvNameFirstRightRealized,
    // and that name goes into the message.
    missingId: {
      id = R.id.tvCloseOpenPriceRealized;
      TextView tvCloseOpenPriceRealized = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseOpenPriceRealized == null) {
        break missingId;
      }

      id = R.id.tvCloseUnitPrice;
      TextView tvCloseUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseUnitPrice == null) {
        break missingId;
      }

      id = R.id.tvNameFirstRightRealized;
      TextView tvNameFirstRightRealized = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirstRightRealized == null) {
        break missingId;
      }

      id = R.id.tvTransHistoryControlDesc;
      TextView tvTransHistoryControlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransHistoryControlDesc == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new IclTransactionHistoryControlBinding((LinearLayout) rootView, tvCloseOpenPriceRealized, tvCloseUnitPrice, tvNameFirstRightRealized, tvTransHistoryControlDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message is the fixed prefix
    // followed by the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
