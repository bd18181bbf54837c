/*
 * Binds the item_company_colum_corporate_action layout, whose LinearLayout root holds five
 * TextViews: tvAmount, tvCurrency, tvName, tvProcessDate and tvQuantity. Either inflate overload
 * builds the tree and calls bind. bind searches for each id in alphabetical field order and stops
 * at the first one it cannot find. Success yields an object whose public final fields all point to
 * found views; failure throws a NullPointerException naming the missing id.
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

public final class ItemCompanyColumCorporateActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProcessDate;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ItemCompanyColumCorporateActionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvCurrency, @NonNull TextView tvName, @NonNull TextView tvProcessDate, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvName = tvName;
    this.tvProcessDate = tvProcessDate;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyColumCorporateActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyColumCorporateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_company_colum_corporate_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyColumCorporateActionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that lookup's value. For example, a missing
    // tvProcessDate leaves id at R.id.tvProcessDate, and the throw below reports it.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProcessDate;
      TextView tvProcessDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessDate == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new ItemCompanyColumCorporateActionBinding((LinearLayout) rootView, tvAmount, tvCurrency, tvName, tvProcessDate, tvQuantity);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
