/*
 * Binds item_cfd_last_updated, a LinearLayout holding two TextViews: one for a disclaimer and one
 * for last-update details. The inflate overloads build the tree and delegate to bind. bind looks
 * up both children by id under the root and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException whose message carries the resource name of the first missing id.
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

public final class ItemCfdLastUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDisClaimerFund;

  @NonNull
  public final TextView tvLastUpdateDetail;

  private ItemCfdLastUpdatedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDisClaimerFund, @NonNull TextView tvLastUpdateDetail) {
    this.rootView = rootView;
    this.tvDisClaimerFund = tvDisClaimerFund;
    this.tvLastUpdateDetail = tvLastUpdateDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfdLastUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfdLastUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cfd_last_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfdLastUpdatedBinding bind(@NonNull View rootView) {
    int id;
    // tvDisClaimerFund is checked before tvLastUpdateDetail. If both are absent, only
    // tvDisClaimerFund is reported.
    missingId: {
      id = R.id.tvDisClaimerFund;
      TextView tvDisClaimerFund = ViewBindings.findChildViewById(rootView, id);
      if (tvDisClaimerFund == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateDetail;
      TextView tvLastUpdateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDetail == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ItemCfdLastUpdatedBinding((LinearLayout) rootView, tvDisClaimerFund, tvLastUpdateDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
