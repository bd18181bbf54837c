/*
 * Binds the item_contract_outstanding_position layout, a LinearLayout root holding two TextViews,
 * into one object whose fields give direct access to those views. Both inflate methods end in
 * bind, which finds each child by id and throws when either is absent. A successfully returned
 * instance therefore always has both fields set.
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

public final class ItemContractOutstandingPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleContract;

  @NonNull
  public final TextView tvValueContract;

  private ItemContractOutstandingPositionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleContract, @NonNull TextView tvValueContract) {
    this.rootView = rootView;
    this.tvTitleContract = tvTitleContract;
    this.tvValueContract = tvValueContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractOutstandingPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation; the view is added to it
   * afterwards only when attachToParent is true.
   */
  @NonNull
  public static ItemContractOutstandingPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contract_outstanding_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup so that, on a miss, the message after the block names
   * exactly the view that was not found; tvTitleContract is checked before tvValueContract.
   */
  @NonNull
  public static ItemContractOutstandingPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitleContract;
      TextView tvTitleContract = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContract == null) {
        break missingId;
      }

      id = R.id.tvValueContract;
      TextView tvValueContract = ViewBindings.findChildViewById(rootView, id);
      if (tvValueContract == null) {
        break missingId;
      }

      return new ItemContractOutstandingPositionBinding((LinearLayout) rootView, tvTitleContract, tvValueContract);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
